/*
 * Lets a caller react to the end of a Lottie animation with a single lambda, which is wrapped in
 * an AnimationListener whose other callbacks do nothing.
 */
package com.cyridex.lib_ui_core.utils

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import listeners.AnimationListener

/**
 * Attaches a Lottie animator listener in which only the end callback is supplied by the caller;
 * start, cancel and repeat use fixed defaults.
 */
fun LottieAnimationView.addAnimationListener(onEnd: (Animator) -> Unit) {
    val animatorListener = AnimationListener(onStart = {}, onEnd = onEnd, onCancel = {}, onRepeat = {})
    // Each call adds a new listener and never removes old ones, so repeated calls stack end
    // callbacks.
    addAnimatorListener(animatorListener)
}
