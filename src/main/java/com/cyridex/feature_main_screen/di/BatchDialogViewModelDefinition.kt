/*
 * Builds a ContentBatchDialogViewModel from the Koin scope when the singleton is invoked as a
 * definition function, and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentBatchDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import analytics.AnalyticsAdapter

internal object BatchDialogViewModelDefinition :
    (Scope, ParametersHolder) -> ContentBatchDialogViewModel {

    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder,
    ): ContentBatchDialogViewModel {
        // The second get has no type argument, so its type is inferred from the matching
        // constructor parameter. Both it and the loader resolve under the "TYPE_BATCH" qualifier.
        return ContentBatchDialogViewModel(
            Dispatchers.IO,
            scope.get<ContentLoader>(named("TYPE_BATCH")),
            scope.get(named("TYPE_BATCH")),
            scope.get<AnalyticsAdapter>(),
        )
    }
}
