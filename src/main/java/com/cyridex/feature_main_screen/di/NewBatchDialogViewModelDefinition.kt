/*
 * Builds a NewBatchDialogViewModel when the singleton is invoked as a Koin definition function,
 * and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.content.ContentItemRepository
import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.presentation.viewmodels.NewBatchDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import analytics.AnalyticsAdapter

internal object NewBatchDialogViewModelDefinition : (Scope, ParametersHolder) -> NewBatchDialogViewModel {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): NewBatchDialogViewModel {
        // Only the loader is qualified, and it shares "TYPE_BATCH" with the batch dialog's loader.
        // The ContentItemRepository is fetched unqualified, not through a second qualified get.
        return NewBatchDialogViewModel(
            Dispatchers.IO,
            scope.get<ContentLoader>(named("TYPE_BATCH")),
            scope.get<ContentItemRepository>(),
            scope.get<AnalyticsAdapter>(),
        )
    }
}
