/*
 * Koin definition object that, when invoked with a scope, builds the use case from the scope's
 * binding for the ContentRepository in the repository package.
 */
package com.cyridex.feature_main_screen.di

import com.cyridex.feature_main_screen.domain.usecases.impl.AddImagesToBatchUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository

/**
 * Koin factory for AddImagesToBatchUseCaseImpl. It resolves ContentRepository without a qualifier
 * and reads nothing from the call parameters.
 */
internal object AddImagesToBatchUseCaseDefinition : (Scope, ParametersHolder) -> AddImagesToBatchUseCaseImpl {
    /**
     * Scope.get throws when no unqualified ContentRepository is registered, so a loaded module
     * must provide one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AddImagesToBatchUseCaseImpl(
        scope.get(ContentRepository::class, null, null),
    )
}
