package com.cyridex.feature_onboarding.di

import analytics.AnalyticsAdapter as OnboardingAnalytics
import billing.BillingManager
import com.cyridex.feature_subscription.domain.usecases.impl.CheckHasSubscriptionUseCaseImpl
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import app.config.ConfigHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscription.OnboardingSubscriptionResolver
import subscription.CheckHasSubscriptionUseCase
import subscription.GetInitialSubscriptionScreenUseCase
import subscription.GetSubscriptionsUseCase

val featureOnboardingModule = module {

    viewModel {
        OnboardingViewModel(
            configAdapter = get(),
            analyticsAdapter = get(),
            checkHasSubscriptionUseCase = get(),
            getInitialSubscriptionScreenUseCase = get(),
        )
    }

    // ConfigHolder is a singleton, so every consumer reads the same parsed config.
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

    // The subscription use cases both onboardings end with; no other module in the build binds them yet.
    single<GetSubscriptionsUseCase> { GetSubscriptionsUseCase { get<BillingManager>().subscriptionsState } }
    single<CheckHasSubscriptionUseCase> { CheckHasSubscriptionUseCaseImpl(get()) }
    single<GetInitialSubscriptionScreenUseCase> { OnboardingSubscriptionResolver(get()) }
}
