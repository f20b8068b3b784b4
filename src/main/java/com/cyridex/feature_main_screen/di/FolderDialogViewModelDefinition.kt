/*
 * Builds a FolderDialogViewModel from the Koin scope when the singleton is invoked as a definition
 * function, and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.main.callbacks.AsyncStringCheck
import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.presentation.viewmodels.FolderDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import analytics.AnalyticsAdapter

internal object FolderDialogViewModelDefinition : (Scope, ParametersHolder) -> FolderDialogViewModel {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): FolderDialogViewModel {
        // The loader and the second get both resolve under "TYPE_FOLDER", and the second takes its
        // type from the constructor parameter. AsyncStringCheck and analytics come from
        // unqualified bindings.
        return FolderDialogViewModel(
            Dispatchers.IO,
            scope.get<ContentLoader>(named("TYPE_FOLDER")),
            scope.get(named("TYPE_FOLDER")),
            scope.get<AsyncStringCheck>(),
            scope.get<AnalyticsAdapter>(),
        )
    }
}
