/*
 * Registers one shared ConfigManagerImpl in Koin as the app's ConfigManager; its constructor
 * dependency is resolved by get().
 */
package com.cyridex.lib_config.di

import com.cyridex.lib_config.ConfigManagerImpl
import config.ConfigManager
import org.koin.dsl.module

val configModule = module {
    single<ConfigManager> { ConfigManagerImpl(get()) }
}
