/*
 * Builds a ContentImageDialogViewModel from the Koin scope when the singleton is invoked as a
 * definition function, and ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentImageDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import analytics.AnalyticsAdapter

internal object ImageDialogViewModelDefinition :
    (Scope, ParametersHolder) -> ContentImageDialogViewModel {

    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder,
    ): ContentImageDialogViewModel {
        // Both qualified lookups use "TYPE_IMAGE". The second infers its type from the matching
        // constructor parameter, so changing that parameter's type changes which binding is
        // fetched.
        return ContentImageDialogViewModel(
            Dispatchers.IO,
            scope.get<ContentLoader>(named("TYPE_IMAGE")),
            scope.get(named("TYPE_IMAGE")),
            scope.get<AnalyticsAdapter>(),
        )
    }
}
