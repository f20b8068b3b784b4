/*
 * Builds the batch-image removal use case for Koin as a stateless definition object.
 */
package com.cyridex.feature_main_screen.di

import com.cyridex.feature_main_screen.domain.usecases.impl.RemoveImageFromBatchUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for RemoveImageFromBatchUseCaseImpl. It resolves ContentRepository without a
 * qualifier and reads nothing from the call parameters.
 */
internal object RemoveImageFromBatchUseCaseDefinition : (Scope, ParametersHolder) -> RemoveImageFromBatchUseCaseImpl {
    /**
     * The declared result is the Impl class itself, and every call builds a new instance over the
     * ContentRepository resolved from the given scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = RemoveImageFromBatchUseCaseImpl(
        scope.get(ContentRepository::class, null, null),
    )
}
