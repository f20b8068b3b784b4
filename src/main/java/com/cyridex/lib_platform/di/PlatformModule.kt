package com.cyridex.lib_platform.di

import app.platform.ActivityHolder
import app.platform.AppVersionProvider
import app.platform.DateFormatter
import app.platform.NumberFormatter
import app.platform.PropertyProvider
import app.platform.SystemClock
import app.platform.UriBytesReader
import org.koin.dsl.module
import platform.ActivityStore
import platform.BytesReader
import platform.ClientVersionProvider
import platform.CurrentTimeProvider
import platform.DateFormatProvider
import platform.NumberFormatProvider
import platform.PropertySource

val libPlatformModule = module {

    // These factories return the same objects on every call, so factory adds no new instances
    // here.
    factory<PropertySource> { PropertyProvider }

    factory<CurrentTimeProvider> { SystemClock }

    factory<DateFormatProvider> { DateFormatter }

    factory<NumberFormatProvider> { NumberFormatter }

    factory<ClientVersionProvider> { AppVersionProvider(get(), get()) }

    factory<BytesReader> { UriBytesReader(get()) }

    // A single holder is kept, so every consumer reads and writes the same activity store.
    single<ActivityStore> { ActivityHolder() }
}
