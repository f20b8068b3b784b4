/*
 * Registers the settings screen's Koin bindings: a SettingsViewModel built from five resolved
 * dependencies, and one shared SettingsAnalyticsAdapter instance.
 */
package com.cyridex.feature_settings.presentation.di

import analytics.SettingsAnalyticsAdapter
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureSettingsModule = module {

    viewModel {
        SettingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { SettingsAnalyticsAdapter(get()) }
}
