/*
 * A stateless Koin definition that yields a ContentSortModeSaver.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentSortModeSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for ContentSortModeSaver over the KeyValueStorage binding with no qualifier;
 * nothing is taken from the call parameters.
 */
internal object ContentSortModeSaverDefinition : (Scope, ParametersHolder) -> ContentSortModeSaver {
    /**
     * The saver uses the same unqualified KeyValueStorage binding that
     * ContentSortModeProviderDefinition reads from, and each call makes a new one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentSortModeSaver(
        scope.get(KeyValueStorage::class, null, null),
    )
}
