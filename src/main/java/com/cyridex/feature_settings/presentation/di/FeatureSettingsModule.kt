package com.cyridex.feature_settings.presentation.di

import analytics.SettingsAnalyticsAdapter
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel
import melsatro.ConfigCollectDatasetFlag
import melsatro.PermissionGrantedFlag
import melsatro.PermissionGrantedSetter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecases.CheckDatasetCollectionEnabledUseCase
import usecases.CheckDatasetCollectionPermissionGrantedUseCase
import usecases.SaveDatasetCollectionPermissionGrantedUseCase

/**
 * Koin fills each get() by type, so every SettingsViewModel constructor dependency must be
 * registered in some loaded module.
 */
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

    // The dataset-collection flags the switch reads and writes (featureMelsaTroModule binds the
    // same ones once it is in the build).
    single<CheckDatasetCollectionEnabledUseCase> { ConfigCollectDatasetFlag(get()) }
    single<CheckDatasetCollectionPermissionGrantedUseCase> { PermissionGrantedFlag(get()) }
    single<SaveDatasetCollectionPermissionGrantedUseCase> { PermissionGrantedSetter(get()) }
}
