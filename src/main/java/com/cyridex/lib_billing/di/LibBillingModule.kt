/*
 * Koin module that binds a single shared BillingManagerImpl, built from the graph's Context, as
 * the BillingManager.
 */
package com.cyridex.lib_billing.di

import android.content.Context
import billing.BillingManager
import com.cyridex.lib_billing.impl.BillingManagerImpl
import org.koin.dsl.module

val libBillingModule = module {
    single<BillingManager> { BillingManagerImpl(get<Context>()) }
}
