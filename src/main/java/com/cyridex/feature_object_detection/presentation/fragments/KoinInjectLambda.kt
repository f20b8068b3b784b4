package com.cyridex.feature_object_detection.presentation.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ratedialog.ReviewManagerHolder as InjectedService

/**
 * Resolves InjectedService from the Koin of the given component on each call.
 */
class KoinInjectLambda(private val module: ComponentCallbacks) : () -> InjectedService {
    override fun invoke(): InjectedService {
        return module.getKoin().get(
            InjectedService::class,
            null,
            null
        )
    }

}
