/*
 * Adapts four lambdas to Animator.AnimatorListener so that Kotlin callers, such as
 * addAnimationListener, pass only functions. Each override calls its lambda with the same
 * Animator.
 */
package listeners

import android.animation.Animator

/**
 * An Animator.AnimatorListener that hands each event to its callback.
 */
class AnimationListener(
    private val onStart: (Animator) -> Unit,
    private val onEnd: (Animator) -> Unit,
    private val onCancel: (Animator) -> Unit,
    private val onRepeat: (Animator) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = onStart(animation)
    override fun onAnimationEnd(animation: Animator) = onEnd(animation)
    override fun onAnimationCancel(animation: Animator) = onCancel(animation)
    override fun onAnimationRepeat(animation: Animator) = onRepeat(animation)
}
