/*
 * Builds a MoveDialogViewModel from unqualified scope bindings when the singleton is invoked as a
 * Koin definition function, and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.main.callbacks.ListUriProcessor
import app.main.callbacks.ItemsProvider
import analytics.AnalyticsAdapter

internal object MoveDialogViewModelDefinition :
    (Scope, ParametersHolder) -> MoveDialogViewModel {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): MoveDialogViewModel {
        // Dispatchers.IO comes first, then the items provider, the URI list processor and
        // analytics. This positional order must match the constructor.
        return MoveDialogViewModel(
            Dispatchers.IO,
            scope.get<ItemsProvider>(),
            scope.get<ListUriProcessor>(),
            scope.get<AnalyticsAdapter>(),
        )
    }
}
