/*
 * Creates ContentUriRenamer instances for Koin through a callable object.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentUriRenamer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentUriRenamer over the ContentRepository binding with no qualifier; the
 * parameters holder goes unused.
 */
internal object ContentUriRenamerDefinition : (Scope, ParametersHolder) -> ContentUriRenamer {
    /**
     * Each call yields a separate renamer; scope.get throws if no unqualified ContentRepository
     * can be resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentUriRenamer(
        scope.get(ContentRepository::class, null, null),
    )
}
