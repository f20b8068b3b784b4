/*
 * Assembles BatchInteractorImpl from seven scope lookups when the singleton is invoked as a Koin
 * definition function, and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.main.callbacks.ItemRemover
import app.main.callbacks.TextProvider
import app.main.callbacks.UriBatchSaver
import app.main.callbacks.UriItemResolver
import app.main.callbacks.UriNameWriter
import com.cyridex.feature_main_screen.domain.interactors.impl.BatchInteractorImpl
import provider.CurrentTimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BatchInteractorDefinition : (Scope, ParametersHolder) -> BatchInteractorImpl {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): BatchInteractorImpl {
        // The arguments are positional, so their order must match the constructor. The sixth get
        // has no type argument, takes its type from that constructor parameter, and resolves the
        // "TYPE_FOLDER" binding, not a batch one.
        return BatchInteractorImpl(
            scope.get<UriItemResolver>(),
            scope.get<TextProvider>(),
            scope.get<UriNameWriter>(),
            scope.get<ItemRemover>(),
            scope.get<UriBatchSaver>(),
            scope.get(named("TYPE_FOLDER")),
            scope.get<CurrentTimeProvider>(),
        )
    }
}
