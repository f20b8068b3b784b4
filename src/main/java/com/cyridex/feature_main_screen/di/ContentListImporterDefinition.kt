/*
 * The object form of the Koin definition that creates a ContentListImporter from the calling
 * scope.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentListImporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentListImporter; it resolves the ContentRepository binding that has no
 * qualifier and uses no call parameters.
 */
internal object ContentListImporterDefinition : (Scope, ParametersHolder) -> ContentListImporter {
    /**
     * Resolution starts from the scope passed in, and a new importer is built on every call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentListImporter(
        scope.get(ContentRepository::class, null, null),
    )
}
