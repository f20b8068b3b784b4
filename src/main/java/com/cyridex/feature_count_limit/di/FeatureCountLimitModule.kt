/*
 * Declares a Koin module that maps each interface to one implementation and registers a view
 * model. Each `get()` is resolved by the parameter type when the instance is first created, so the
 * order of declarations does not matter, but each requested type must be bound in some loaded
 * module.
 */
package com.cyridex.feature_count_limit.di

import com.cyridex.feature_count_limit.domain.impl.CheckShowSwitcherUseCaseImpl
import com.cyridex.feature_count_limit.domain.impl.CheckSubscriptionNeededToCountUseCaseImpl
import com.cyridex.feature_count_limit.presentation.viewmodels.CountSwitcherViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.config.wrapper.ConfigManagerHolder as CountLimitConfig
import countrepository.CountLimitRepository as CountLimitStorage
import app.storage.TotalCountStore as CountLimitStorageImpl
import app.callbacks2.FlagFlowSource
import app.callbacks2.LongSupplier
import app.callbacks2.ModelSupplier
import app.callbacks2.PermissionChecker
import app.callbacks2.UnitSupplier
import countlimit.FreeCountsProvider as LongSupplierImpl
import countlimit.CountLimitFlowProvider as ModelSupplierImpl
import countlimit.CountLimitResetter as UnitSupplierImpl
import app.analytics4.AnalyticsHolder

val featureCountLimitModule = module {
    // A new view model is built for each owner scope, and its five dependencies come from the
    // singletons below.
    viewModel { CountSwitcherViewModel(get(), get(), get(), get(), get()) }

    // A `single` entry creates one shared instance, registered under the interface type in angle
    // brackets. Consumers must ask for that interface, not for the implementation class.
    single<LongSupplier> { LongSupplierImpl(get(), get()) }
    single<ModelSupplier> { ModelSupplierImpl(get()) }
    single<UnitSupplier> { UnitSupplierImpl(get()) }
    single<PermissionChecker> { CheckSubscriptionNeededToCountUseCaseImpl(get(), get(), get()) }
    single<FlagFlowSource> { CheckShowSwitcherUseCaseImpl(get(), get()) }
    single<CountLimitConfig> { CountLimitConfig(get()) }
    single<AnalyticsHolder> { AnalyticsHolder(get()) }
    single<CountLimitStorage> {
        CountLimitStorageImpl(get())
    }
}
