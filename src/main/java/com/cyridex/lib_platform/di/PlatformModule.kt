/*
 * Binds the platform provider interfaces to app.platform implementations in a Koin module. Factory
 * bindings run their lambda on each request, so AppVersionProvider and UriBytesReader are built
 * anew each time, with their constructor arguments resolved from the graph by type.
 */
package com.cyridex.lib_platform.di

import app.platform.AppVersionProvider
import app.platform.DateFormatter
import app.platform.NumberFormatProvider as NumberFormatter
import app.platform.PropertyProvider
import app.platform.SystemClock
import app.platform.UriBytesReader
import org.koin.dsl.module
import provider.ActivityHolder as ActivityStore
import provider.BytesReader
import provider.ClientVersionProvider
import provider.CurrentTimeProvider
import provider.DateFormatProvider
import provider.NumberFormatProvider
import provider.PropertySource
import session.SessionController

val libPlatformModule = module {

    factory<PropertySource> { PropertyProvider.INSTANCE }

    factory<CurrentTimeProvider> { SystemClock.INSTANCE }

    factory<DateFormatProvider> { DateFormatter.INSTANCE }

    factory<NumberFormatProvider> { NumberFormatter.INSTANCE }

    factory<ClientVersionProvider> { AppVersionProvider(get(), get()) }

    factory<BytesReader> { UriBytesReader(get()) }

    // As a single binding, one activity store is shared by every consumer of the graph.
    single<ActivityStore> { app.platform.ActivityHolder() }

    // SessionController is bound under its own class type and built only once.
    single { SessionController(get()) }
}
