package com.cyridex.feature_main_screen.di

import app.content.bridge.ContentViewModeSaver
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.KeyValueStorage

/**
 * Koin factory for ContentViewModeSaver over the KeyValueStorage binding with no qualifier;
 * nothing is read from the parameters.
 */
internal object FeatureMainScreenModuleLambda31 : Lambda<ContentViewModeSaver>(2), Function2<Scope, ParametersHolder, ContentViewModeSaver> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ContentViewModeSaver(
        scope.get(KeyValueStorage::class, null, null),
    )
}
