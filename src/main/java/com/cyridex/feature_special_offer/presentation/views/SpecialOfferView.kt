/*
 * A countdown banner that appears on show(), ticks the timer text once a second from 59 down to 0
 * and then hides itself. It can also be swiped away through the VerticalSwipeDismissBehavior it
 * hands to its CoordinatorLayout parent. show() runs the countdown as a job on a scope it creates
 * when needed, and posts each UI change to the main thread. hide() cancels only that job, while
 * detaching cancels the whole scope. isCountdownRunning guards against a second start. show() sets
 * it, and it is cleared when the countdown finishes or hide() is called.
 */
package com.cyridex.feature_special_offer.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyridex.feature_special_offer.databinding.ViewSpecialOfferNotificationLayoutBinding
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class SpecialOfferView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), CoordinatorLayout.AttachedBehavior {
    private val binding: ViewSpecialOfferNotificationLayoutBinding =
        ViewSpecialOfferNotificationLayoutBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
        )

    var scope: CoroutineScope? = null
    var isCountdownRunning = false
    var onFinished: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    private var countdownJob: Job? = null

    init {
        background = ContextCompat.getDrawable(context, R.drawable.shape_special_offer_background)
        // The banner stays hidden until show() is called.
        isGone = true
    }

    /**
     * A swipe-dismiss only hides the view and calls onDismissed. The countdown keeps running, so
     * onFinished still fires later and isCountdownRunning stays true until then.
     */
    override fun getBehavior(): VerticalSwipeDismissBehavior<View> {
        return VerticalSwipeDismissBehavior<View>().apply {
            dismissListener = {
                isGone = true
                onDismissed?.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope also cancels countdownJob. After this, scope.isActive is false, so
        // the next show() builds a fresh scope.
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    fun show(): Unit = with(this) {
        if (isCountdownRunning) return@with
        isCountdownRunning = true
        // The scope is cancelled on detach; a new one is made when none is live.
        if (scope?.isActive != true) scope = CoroutineScope(SupervisorJob())
        // The loop writes 60 values (59 down to 0) with one second after each, so the banner stays
        // up about 60 seconds.
        val startTimeInSeconds = 59

        // The first value is set before the coroutine starts, so the banner never shows stale text
        // on its first frame.
        binding.timerTextView.text =
            context.getString(R.string.timer_mm_ss).format(startTimeInSeconds)
        binding.root.isVisible = true

        // This scope has no dispatcher, so the loop runs on Dispatchers.Default, which is why
        // every view change is wrapped in withContext(Dispatchers.Main).
        countdownJob = scope?.launch {
            for (i in startTimeInSeconds downTo 0) {
                withContext(Dispatchers.Main) {
                    binding.timerTextView.text = context.getString(R.string.timer_mm_ss).format(i)
                }
                // The delay also follows the final 0, so the 0 stays visible for a second before
                // the banner hides.
                delay(1.seconds)
            }

            withContext(Dispatchers.Main) {
                binding.root.isGone = true
                onFinished?.invoke()
                // The flag is cleared last, on the main thread, so a show() made from onFinished
                // would still see the countdown as running and return.
                isCountdownRunning = false
            }
        }
    }

    /**
     * Hides the banner and stops its countdown, so the next show() starts again from 59.
     */
    fun hide() {
        // Once the job is cancelled it stops at its next delay or withContext, so the finishing
        // block that calls onFinished does not run.
        countdownJob?.cancel()
        isCountdownRunning = false
        isGone = true
    }
}
