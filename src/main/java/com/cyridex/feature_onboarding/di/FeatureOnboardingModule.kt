/*
 * Registers onboarding dependencies with Koin. It provides an OnboardingViewModel built from four
 * graph-resolved dependencies, and single shared instances of ConfigHolder and the onboarding
 * analytics adapter, each built from dependencies resolved by type.
 */
package com.cyridex.feature_onboarding.di

import analytics.AnalyticsAdapter as OnboardingAnalytics
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import app.config.ConfigHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureOnboardingModule = module {

    viewModel {
        OnboardingViewModel(
            configAdapter = get(),
            analyticsAdapter = get(),
            checkHasSubscriptionUseCase = get(),
            getInitialSubscriptionScreenUseCase = get(),
        )
    }

    single {
        ConfigHolder(
            get(),
            get(),
        )
    }

    single {
        OnboardingAnalytics(
            get(),
        )
    }
}
