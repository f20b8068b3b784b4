/*
 * Supplies a ContentItemResolver backed by the scope's ContentRepository, acting as a Koin
 * definition function that ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentItemResolver
import repository.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentItemResolverDefinition :
    (Scope, ParametersHolder) -> ContentItemResolver {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): ContentItemResolver {
        return ContentItemResolver(
            scope.get<ContentRepository>(),
        )
    }
}
