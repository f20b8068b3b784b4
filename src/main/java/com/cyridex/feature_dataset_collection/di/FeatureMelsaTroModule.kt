/*
 * Registers the dataset collection feature's objects with Koin, binding each implementation under
 * an aliased interface type so that consumers request the alias rather than the class. Flag
 * readers and setters sit at the bottom of the graph. The two check use cases combine the enabled
 * flag with either the granted or the request-shown flag. The log-saving use case sits on top of
 * the network service. Most bindings are singletons shared by every consumer, while the analytics
 * adapter and config provider are rebuilt on each request.
 */
package com.cyridex.feature_dataset_collection.di

import storage.KeyValueStorage
import com.cyridex.feature_dataset_collection.data.network.service.impl.MelsaTroServiceImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.CheckMelsaTroAllowedUseCaseImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.CheckShowMelsaTroPermissionRequestUseCaseImpl
import com.cyridex.feature_dataset_collection.domain.usecases.impl.SaveLogsUseCaseImpl
import com.cyridex.feature_dataset_collection.presentation.viewmodels.DatasetPermissionViewModel
import app.config.provider.ConfigManagerRef as MelsaTroConfigProvider
import api.DatasetCollectionApi as MelsaTroApi
import service.DatasetCollectionService as MelsaTroService
import usecases.CheckDatasetCollectionAllowedUseCase as BitmapConverter
import usecases.CheckDatasetCollectionEnabledUseCase as GetConfigCollectDatasetFlagUseCase
import usecases.CheckDatasetCollectionPermissionGrantedUseCase as GetMelsaTroPermissionGrantedUseCase
import usecases.CheckDatasetCollectionPermissionRequestShownUseCase as GetMelsaTroPermissionRequestShownUseCase
import usecases.SaveLogsUseCase as ModelLoader
import usecases.CheckShowDatasetCollectionPermissionRequestUseCase as PermissionChecker
import usecases.SaveDatasetCollectionPermissionGrantedUseCase as SaveMelsaTroPermissionGrantedUseCase
import usecases.SaveDatasetCollectionPermissionRequestShownUseCase as SaveMelsaTroPermissionRequestShownUseCase
import melsatro.ConfigCollectDatasetFlag
import melsatro.PermissionGrantedFlag
import melsatro.PermissionGrantedSetter
import melsatro.PermissionRequestShownFlag
import melsatro.PermissionRequestShownSetter
import analytics.AnalyticsAdapter
import provider.BytesReader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import calladapter.createResultService
import retrofit2.Retrofit

/**
 * Koin module for dataset collection. Every binding is resolved lazily, so it still needs
 * KeyValueStorage, Retrofit and BytesReader to be provided by another loaded
 * module.
 */
val featureMelsaTroModule = module {

    // Each of the three arguments is resolved from the constructor's parameter type, so every one
    // needs a binding in this or another loaded module.
    viewModel {
        DatasetPermissionViewModel(get(), get(), get())
    }

    // Combines the enabled-flag reader with the permission-granted reader, both looked up by their
    // alias types, so changing an alias import changes which binding is fetched.
    single<BitmapConverter> {
        CheckMelsaTroAllowedUseCaseImpl(
            checkMelsaTroEnabledUseCase = get<GetConfigCollectDatasetFlagUseCase>(),
            checkMelsaTroPermissionGrantedUseCase = get<GetMelsaTroPermissionGrantedUseCase>()
        )
    }

    // Reuses the same enabled-flag singleton as the binding above, paired with the request-shown
    // reader instead.
    single<PermissionChecker> {
        CheckShowMelsaTroPermissionRequestUseCaseImpl(
            checkMelsaTroEnabledUseCase = get<GetConfigCollectDatasetFlagUseCase>(),
            checkMelsaTroPermissionRequestShownUseCase = get<GetMelsaTroPermissionRequestShownUseCase>()
        )
    }

    single<SaveMelsaTroPermissionRequestShownUseCase> {
        // The explicit type pins the storage lookup, while the setter and flag bindings below
        // leave the type to inference from their constructors.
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

    // Needs both the file reader and the service bound at the end of this module, so resolving it
    // fails if either is missing.
    single<ModelLoader> {
        SaveLogsUseCaseImpl(
            resourcesProvider = get<BytesReader>(),
            melsaTroService = get<MelsaTroService>(),
        )
    }

    // A factory gives every injection point a fresh instance, so consumers never share state
    // through these two objects.
    factory { AnalyticsAdapter(get()) }
    factory { MelsaTroConfigProvider(get()) }
    // Bound under the return type of createResultService, so the proxy is built once on first
    // request and then reused.
    single { get<Retrofit>().createResultService(MelsaTroApi::class.java) }
    single<MelsaTroService> { MelsaTroServiceImpl(get()) }
}
