/*
 * A Koin definition, as a stateless object, that yields a ContentItemRemover.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentItemRemover
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentItemRemover over the ContentRepository binding with no qualifier; the
 * call parameters are not read.
 */
internal object ContentItemRemoverDefinition : (Scope, ParametersHolder) -> ContentItemRemover {
    /**
     * Each invocation builds a separate remover; if the repository cannot be resolved, scope.get
     * throws and nothing is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentItemRemover(
        scope.get(ContentRepository::class, null, null),
    )
}
