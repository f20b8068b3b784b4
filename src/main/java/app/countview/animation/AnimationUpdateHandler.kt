/*
 * Adapts a lambda to ValueAnimator's update listener, passing the animator of every frame straight
 * through.
 */
package app.countview.animation

import android.animation.ValueAnimator

/** Applies each animated value of the image matrix. */
class AnimationUpdateHandler(private val onUpdate: (ValueAnimator) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = onUpdate(animation)
}
