/*
 * Starts the app: it runs startup code, boots Koin with the app's modules, increments a persisted
 * session counter, resets the special-offer flag if it is present, and registers the billing
 * manager as a process-lifecycle observer.
 */
package com.cyridex.count

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import billing.BillingManager
import com.cyridex.lib_data_core.data.storage.StorageKey
import app.modules.AppModules
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import storage.KeyValueStorage
import startup.AppStartup

class CountApp : Application() {

    /**
     * Injected lazily, so these values are resolved only on first use, after startKoin in onCreate
     * has run.
     */
    private val storage by inject<KeyValueStorage>()
    private val lifecycleObserver by inject<BillingManager>()

    override fun onCreate() {
        super.onCreate()

        AppStartup.initialize(this)
        startKoin {
            androidContext(this@CountApp)
            modules(
                AppModules.modules,
            )
        }

        // Count app sessions
        storage.putLong(StorageKey.SESSION, storage.getLong(StorageKey.SESSION, defaultValue = 0L) + 1L)
        // Only an existing flag is reset to false; a missing key stays absent.
        if (storage.contains(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN)) {
            storage.putBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN, value = false)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }
}
