/*
 * Koin module that wires the updater: the Retrofit-built UpdaterApi feeds UpdaterServiceImpl,
 * which feeds the availability use case, which together with the launcher feeds the
 * check-and-update use case. Every binding is a single, so one shared instance of each is created
 * on first request. The API binding resolves a Retrofit from the Koin graph, so a Retrofit
 * definition has to be registered there.
 */
package com.cyridex.updater.di

import com.cyridex.updater.data.network.api.UpdaterApi
import com.cyridex.updater.data.network.service.UpdaterService
import com.cyridex.updater.data.network.service.impl.UpdaterServiceImpl
import com.cyridex.updater.domain.usecases.CheckAndUpdateAppUseCase
import com.cyridex.updater.domain.usecases.CheckBackendServiceAvailableUseCase
import com.cyridex.updater.domain.usecases.impl.CheckAndUpdateAppUseCaseImpl
import com.cyridex.updater.domain.usecases.impl.CheckBackendServiceAvailableUseCaseImpl
import com.cyridex.updater.presentation.launcher.UpdateLauncher
import com.cyridex.updater.presentation.launcher.impl.UpdateLauncherImpl
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module
import calladapter.createResultService
import retrofit2.Retrofit

val libUpdaterModule = module {
    // Service
    single<UpdaterService> { UpdaterServiceImpl(get()) }

    // Retrofit API
    single<UpdaterApi> { get<Retrofit>().createResultService(UpdaterApi::class.java) }

    // UseCases
    single<CheckBackendServiceAvailableUseCase> { CheckBackendServiceAvailableUseCaseImpl(get(), get()) }
    // The two get() calls are resolved by their parameter types, here
    // CheckBackendServiceAvailableUseCase and UpdateLauncher, following the constructor order.
    single<CheckAndUpdateAppUseCase> { CheckAndUpdateAppUseCaseImpl(get(), get()) }

    // UpdateLauncher
    single<UpdateLauncher> { UpdateLauncherImpl(Dispatchers.Main, get()) }
}
