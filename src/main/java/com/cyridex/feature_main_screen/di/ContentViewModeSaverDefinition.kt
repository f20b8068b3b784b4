/*
 * A callable Koin definition for ContentViewModeSaver.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentViewModeSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for ContentViewModeSaver over the KeyValueStorage binding with no qualifier;
 * nothing is read from the parameters.
 */
internal object ContentViewModeSaverDefinition : (Scope, ParametersHolder) -> ContentViewModeSaver {
    /**
     * It shares its KeyValueStorage binding with ContentViewModeProviderDefinition, and a new
     * saver is made on every invocation.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentViewModeSaver(
        scope.get(KeyValueStorage::class, null, null),
    )
}
