/*
 * Supplies Koin with a ContentBatchProcessor through a stateless object that Koin can call as a
 * definition function.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentBatchProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentBatchProcessor, built on the ContentRepository binding without a
 * qualifier; no parameters are read from the call.
 */
internal object ContentBatchProcessorDefinition : (Scope, ParametersHolder) -> ContentBatchProcessor {
    /**
     * Every call constructs a fresh processor, and the last null forwards no parameters to the
     * repository's own definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentBatchProcessor(
        scope.get(ContentRepository::class, null, null),
    )
}
