/*
 * Supplies Koin with a DailyImageNameGenerator assembled from clock, formatting and storage
 * dependencies.
 */
package com.cyridex.feature_main_screen.di

import app.content.bridge.DailyImageNameGenerator
import provider.CurrentTimeProvider
import provider.DateFormatProvider
import provider.NumberFormatProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for DailyImageNameGenerator. It needs four bindings without qualifiers: time, date
 * format, number format and KeyValueStorage; a missing one makes resolution fail.
 */
internal object DailyImageNameGeneratorDefinition : (Scope, ParametersHolder) -> DailyImageNameGenerator {
    /**
     * Arguments are passed by position, so they must stay in the generator's constructor order:
     * time provider, date format, number format, then KeyValueStorage. Each call builds a new
     * generator.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DailyImageNameGenerator(
        scope.get(CurrentTimeProvider::class, null, null),
        scope.get(DateFormatProvider::class, null, null),
        scope.get(NumberFormatProvider::class, null, null),
        scope.get(KeyValueStorage::class, null, null),
    )
}
