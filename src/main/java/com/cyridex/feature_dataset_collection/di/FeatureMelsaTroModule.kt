package com.cyridex.feature_dataset_collection.di

import b8.KeyValueStorage
import com.cyridex.feature_dataset_collection.data.network.service.impl.MelsaTroServiceImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.CheckMelsaTroAllowedUseCaseImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.CheckShowMelsaTroPermissionRequestUseCaseImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.SaveLogsUseCaseImpl
import com.cyridex.feature_dataset_collection.presentation.viewmodels.DatasetPermissionViewModel
import d4.MelsaTroConfigProvider
import e4.MelsaTroApi
import f4.MelsaTroService
import g4.BitmapConverter
import g4.GetConfigCollectDatasetFlagUseCase
import g4.GetMelsaTroPermissionGrantedUseCase
import g4.GetMelsaTroPermissionRequestShownUseCase
import g4.ModelLoader
import g4.PermissionChecker
import g4.SaveMelsaTroPermissionGrantedUseCase
import g4.SaveMelsaTroPermissionRequestShownUseCase
import melsatro.ConfigCollectDatasetFlag
import melsatro.PermissionGrantedFlag
import melsatro.PermissionGrantedSetter
import melsatro.PermissionRequestShownFlag
import melsatro.PermissionRequestShownSetter
import i4.AnalyticsAdapter
import i8.StorageDirectoryProviderUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for dataset collection. Every binding is resolved lazily, so it still needs
 * KeyValueStorage, Retrofit and StorageDirectoryProviderUseCase to be provided by another loaded
 * module.
 */
val featureMelsaTroModule = module {

    viewModel {
        DatasetPermissionViewModel(
            analyticsAdapter = get(),
            saveMelsaTroPermissionGrantedUseCase = get(),
            saveMelsaTroPermissionRequestShownUseCase = get(),
        )
    }

    // Bound to BitmapConverter, so get<BitmapConverter>() returns this check. Changing the bound
    // type breaks every injection site that asks for BitmapConverter.
    single<BitmapConverter> {
        CheckMelsaTroAllowedUseCaseImpl(
            fetchActualConfigUseCaseImpl = get<GetConfigCollectDatasetFlagUseCase>(),
            gettingMelsaTroPermissionGrantedUseCase = get<GetMelsaTroPermissionGrantedUseCase>()
        )
    }

    // Shares the single GetConfigCollectDatasetFlagUseCase with the allowed-check above. Both
    // checks therefore read the same config flag instance.
    single<PermissionChecker> {
        CheckShowMelsaTroPermissionRequestUseCaseImpl(
            fetchActualConfigUseCaseImpl = get<GetConfigCollectDatasetFlagUseCase>(),
            gettingMelsaTroPermissionRequestShownUseCase = get<GetMelsaTroPermissionRequestShownUseCase>()
        )
    }

    single<SaveMelsaTroPermissionRequestShownUseCase> {
        PermissionRequestShownSetter(get<KeyValueStorage>())
    }

    single<SaveMelsaTroPermissionGrantedUseCase> {
        PermissionGrantedSetter(get())
    }

    single<GetConfigCollectDatasetFlagUseCase> {
        ConfigCollectDatasetFlag(get())
    }

    single<GetMelsaTroPermissionGrantedUseCase> {
        PermissionGrantedFlag(get())
    }

    single<GetMelsaTroPermissionRequestShownUseCase> {
        PermissionRequestShownFlag(get())
    }

    // The implementation is exposed only as ModelLoader. Its service dependency comes from the
    // singleton at the bottom of this module.
    single<ModelLoader> {
        SaveLogsUseCaseImpl(
            storageDirectoryProviderUseCase = get<StorageDirectoryProviderUseCase>(),
            melsaTroService = get<MelsaTroService>(),
        )
    }

    // factory creates a new adapter on every injection, including each DatasetPermissionViewModel.
    factory { AnalyticsAdapter(get()) }
    factory { MelsaTroConfigProvider(get()) }
    // Retrofit builds the API proxy once here. Making this factory would recreate the proxy on
    // every lookup.
    single { get<Retrofit>().create(MelsaTroApi::class.java) }
    single<MelsaTroService> { MelsaTroServiceImpl(get()) }
}
