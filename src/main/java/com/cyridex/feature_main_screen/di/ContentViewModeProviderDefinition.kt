/*
 * A Koin definition object that produces ContentViewModeProvider.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentViewModeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for ContentViewModeProvider, built on the KeyValueStorage binding without a
 * qualifier; the parameters holder goes unused.
 */
internal object ContentViewModeProviderDefinition : (Scope, ParametersHolder) -> ContentViewModeProvider {
    /**
     * It is built on the same unqualified KeyValueStorage binding as the saver from
     * ContentViewModeSaverDefinition, and every call constructs a new provider.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentViewModeProvider(
        scope.get(KeyValueStorage::class, null, null),
    )
}
