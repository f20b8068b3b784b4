package com.cyridex.feature_count_with_us.di

import analytics.AnalyticsAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import com.cyridex.feature_count_with_us.presentation.viewmodels.CountWithUsViewModel
import app.config.wrapper.ConfigManagerHolder
import app.ui.handlers.CountItemAdapter
import popup.CategoriesPopupCondition
import popup.MarkWithUsShownAction
import popupdomain.SaveCountWithUsDialogShownUseCase
import popupdomain.SubscriptionChecker
import org.koin.dsl.module

/**
 * Koin module for the count-with-us feature; every binding other than the view model is a factory,
 * so each injection builds a fresh instance, and dependencies such as analyticsHandler,
 * the config manager and keyValueStorage must be supplied by another loaded module.
 */
val featureCountWithUsModule = module {
    // Scoped to the Android view model lifecycle, so it survives configuration changes.
    viewModel<CountWithUsViewModel> {
        CountWithUsViewModel(
            analyticsAdapter = get(),
            saveCountWithUsDialogShownUseCase = get(),
        )
    }
    factory<AnalyticsAdapter> {
        AnalyticsAdapter(
            get(),
        )
    }
    // The sheet's pages; the sheet clears the pager's hold on it when its view goes.
    factory { CountItemAdapter() }
    factory { ConfigManagerHolder(get()) }
    // Bound to the interface so consumers depend on SubscriptionChecker rather than the
    // implementation.
    factory<SubscriptionChecker> {
        CategoriesPopupCondition(
            get(),
            get(),
        )
    }
    factory<SaveCountWithUsDialogShownUseCase> {
        MarkWithUsShownAction(
            get(),
        )
    }
}
