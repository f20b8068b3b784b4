/*
 * A Koin definition object that produces ContentSortModeProvider over the key-value store.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentSortModeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for ContentSortModeProvider, reading the KeyValueStorage binding without a
 * qualifier; the call parameters are left unused.
 */
internal object ContentSortModeProviderDefinition : (Scope, ParametersHolder) -> ContentSortModeProvider {
    /**
     * This provider and the saver from ContentSortModeSaverDefinition are built on the same
     * unqualified KeyValueStorage binding; each call makes a new provider.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentSortModeProvider(
        scope.get(KeyValueStorage::class, null, null),
    )
}
