/*
 * Builds a SaveBatchViewModel for Koin from scope-resolved dependencies plus Dispatchers.IO,
 * ignoring any call parameters.
 */
package com.cyridex.feature_main_screen.di

import analytics.AnalyticsAdapter
import app.main.callbacks.ListSaver
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel
import app.content.ContentItemRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's two-argument definition function type.
 */
internal object SaveBatchViewModelFactory : Lambda<SaveBatchViewModel>(2), Function2<Scope, ParametersHolder, SaveBatchViewModel> {
    /**
     * Every dependency resolves by class with no qualifier, unlike the TYPE_BATCH lookup in the
     * current-batch factory.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SaveBatchViewModel(
        dispatcherIo = Dispatchers.IO,
        createTempImagesUseCase = scope.get(ListSaver::class, null, null),
        batchInteractor = scope.get(ContentItemRepository::class, null, null),
        analyticsAdapter = scope.get(AnalyticsAdapter::class, null, null),
    )
}
