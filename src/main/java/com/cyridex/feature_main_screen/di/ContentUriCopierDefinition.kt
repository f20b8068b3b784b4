/*
 * The object form of the Koin definition for ContentUriCopier.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentUriCopier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentUriCopier, built on the ContentRepository binding without a qualifier;
 * the parameters holder is left unread.
 */
internal object ContentUriCopierDefinition : (Scope, ParametersHolder) -> ContentUriCopier {
    /**
     * A new copier is returned per call, and the null third argument passes no parameters on to
     * the ContentRepository definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentUriCopier(
        scope.get(ContentRepository::class, null, null),
    )
}
