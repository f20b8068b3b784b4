/*
 * Lets Koin construct ContentBitmapSaver through an object typed as its definition function, so no
 * lambda is needed.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentBitmapSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for ContentBitmapSaver, built on the ContentRepository binding without a qualifier;
 * nothing comes from the parameters.
 */
internal object ContentBitmapSaverDefinition : (Scope, ParametersHolder) -> ContentBitmapSaver {
    /**
     * A new saver comes back on each call, while the repository is whatever its own binding
     * returns.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentBitmapSaver(
        scope.get(ContentRepository::class, null, null),
    )
}
