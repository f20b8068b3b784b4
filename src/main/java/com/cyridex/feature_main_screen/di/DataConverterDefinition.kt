package com.cyridex.feature_main_screen.di

import converters.DataConverter
import ih.h_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's h_2 binding in a DataConverter; call-site parameters are ignored.
 */
internal object DataConverterDefinition : (Scope, ParametersHolder) -> DataConverter {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder,
    ): DataConverter = DataConverter(scope.get<h_2>())
}
