package com.cyridex.feature_onboarding.di

import analytics.OnboardingAnalytics
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import app.config.ConfigHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureOnboardingModule = module {

    viewModel {
        OnboardingViewModel(
            config = get(),
            analytics = get(),
            checkHasSubscription = get(),
            getInitialSubscriptionScreen = get(),
        )
    }

    // ConfigHolder is a singleton, so every consumer reads the same parsed config.
    single {
        ConfigHolder(
            configMapper = get(),
            gson = get(),
        )
    }

    single {
        OnboardingAnalytics(
            analyticsHandler = get(),
        )
    }
}
