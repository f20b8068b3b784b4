package com.cyridex.feature_count_with_us.di

import analytics.AnalyticsAdapter
import com.cyridex.feature_count_with_us.presentation.viewmodels.CountWithUsViewModel
import data.SaveCountWithUsDialogShownUseCaseImpl
import data.SubscriptionCheckerImpl
import density.DensityInfoFactory
import domain.SaveCountWithUsDialogShownUseCase
import domain.SubscriptionChecker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscription.GetSubscriptionStatusUseCase

/**
 * Koin module for the count-with-us feature; every binding other than the view model is a factory,
 * so each injection builds a fresh instance, and dependencies such as analyticsHandler,
 * subscriptionRepository and keyValueStorage must be supplied by another loaded module.
 */
val featureCountWithUsModule = module {
    // Scoped to the Android view model lifecycle, so it survives configuration changes.
    viewModel<CountWithUsViewModel> {
        CountWithUsViewModel(
            analyticsAdapter = get(),
            saveCountWithUsDialogShownUseCase = get(),
        )
    }
    factory {
        DensityInfoFactory()
    }
    factory<AnalyticsAdapter> {
        AnalyticsAdapter(
            analyticsHandler = get(),
        )
    }
    factory {
        GetSubscriptionStatusUseCase(
            subscriptionRepository = get(),
        )
    }
    // Bound to the interface so consumers depend on SubscriptionChecker rather than the
    // implementation.
    factory<SubscriptionChecker> {
        SubscriptionCheckerImpl(
            getSubscriptionStatusUseCase = get(),
            keyValueStorage = get(),
        )
    }
    factory<SaveCountWithUsDialogShownUseCase> {
        SaveCountWithUsDialogShownUseCaseImpl(
            keyValueStorage = get(),
        )
    }
}
