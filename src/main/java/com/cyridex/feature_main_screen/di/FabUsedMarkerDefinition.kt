/*
 * A Koin definition object that creates a FabUsedMarker.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.FabUsedMarker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for FabUsedMarker, built on the KeyValueStorage binding without a qualifier; no
 * parameters are read.
 */
internal object FabUsedMarkerDefinition : (Scope, ParametersHolder) -> FabUsedMarker {
    /**
     * It uses the same unqualified KeyValueStorage binding that FabUsedProviderDefinition reads,
     * so marker and provider work against one store binding; each call makes a new marker.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FabUsedMarker(
        scope.get(KeyValueStorage::class, null, null),
    )
}
