/*
 * A callable Koin definition that produces a FabUsedProvider.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.FabUsedProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for FabUsedProvider over the KeyValueStorage binding with no qualifier; the call
 * parameters are not used.
 */
internal object FabUsedProviderDefinition : (Scope, ParametersHolder) -> FabUsedProvider {
    /**
     * It reads from the KeyValueStorage binding that the marker from FabUsedMarkerDefinition is
     * built on, and a separate provider is constructed on each call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FabUsedProvider(
        scope.get(KeyValueStorage::class, null, null),
    )
}
