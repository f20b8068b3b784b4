/*
 * Builds a CurrentBatchViewModel for Koin, taking the SavedStateHandle from the call parameters,
 * fixing Dispatchers.IO and resolving the rest from the scope.
 */
package com.cyridex.feature_main_screen.di

import analytics.AnalyticsAdapter
import androidx.lifecycle.SavedStateHandle
import app.main.callbacks.ListSaver
import app.main.callbacks.UriPairCopier
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel
import app.content.ContentSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Arity 2 matches the (Scope, ParametersHolder) definition signature that Koin invokes.
 */
internal object CurrentBatchViewModelFactory : Lambda<CurrentBatchViewModel>(2), Function2<Scope, ParametersHolder, CurrentBatchViewModel> {
    /**
     * The interactor resolves by the TYPE_BATCH qualifier, while the other dependencies resolve by
     * class with no qualifier.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentBatchViewModel(
        savedStateHandle = parametersHolder.get<SavedStateHandle>(),
        dispatcherIo = Dispatchers.IO,
        currentBatchInteractor = scope.get(StringQualifier("TYPE_BATCH")),
        removeImageFromBatchUseCase = scope.get(UriPairCopier::class, null, null),
        createTempImagesUseCase = scope.get(ListSaver::class, null, null),
        analyticsAdapter = scope.get(AnalyticsAdapter::class, null, null),
    )
}
