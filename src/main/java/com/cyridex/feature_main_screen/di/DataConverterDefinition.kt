package com.cyridex.feature_main_screen.di

import converters.DataConverter
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's Gson binding in a DataConverter; call-site parameters are ignored.
 */
internal object DataConverterDefinition : (Scope, ParametersHolder) -> DataConverter {
    override fun invoke(
        scope: Scope,
        parameterSet: ParametersHolder,
    ): DataConverter = DataConverter(scope.get<Gson>())
}
