package com.cyridex.feature_object_detection.presentation.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import services.InjectedService

/**
 * Resolves InjectedService from the Koin scope of the given component on each call.
 */
class KoinInjectLambda(private val module: ComponentCallbacks) : () -> InjectedService {
    override fun invoke(): InjectedService {
        return module.getKoinScope().b(
            null,
            InjectedService::class,
            null
        )
    }

}
