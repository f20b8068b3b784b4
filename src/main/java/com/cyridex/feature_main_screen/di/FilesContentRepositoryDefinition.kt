/*
 * Creates a FilesContentRepository from the scope's Android Context and BatchMapper, acting as a
 * Koin definition function that ignores call-site parameters.
 */
package com.cyridex.feature_main_screen.di

import android.content.Context
import com.cyridex.feature_main_screen.data.impl.FilesContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapper.BatchMapper

internal object FilesContentRepositoryDefinition :
    (Scope, ParametersHolder) -> FilesContentRepository {

    override fun invoke(scope: Scope, parameterSet: ParametersHolder): FilesContentRepository {
        return FilesContentRepository(
            scope.get<Context>(),
            scope.get<BatchMapper>()
        )
    }
}
