/*
 * Lets a CoordinatorLayout child be dragged upward only, fading as it moves. On release it is
 * dismissed if the gesture was a mainly upward fling or the view was dragged up by at least half
 * its height. onInterceptTouchEvent engages only for gestures whose down lands inside the child,
 * and it creates the ViewDragHelper on first use. onTouchEvent then feeds events to that helper.
 * The callback records the top at capture, uses it to clamp movement and to set alpha, and on
 * release settles the view either back or further up. SettleRunnable steps that animation each
 * frame and calls dismissListener at the end.
 */
package com.cyridex.feature_special_offer.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A [CoordinatorLayout.Behavior] that supports swiping any portion of the child view upwards to dismiss the view
 * away from its original position.
 */
class VerticalSwipeDismissBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    /**
     * This stays null until the first intercepted gesture inside the child, and until then
     * onTouchEvent returns false.
     */
    private var dragHelper: ViewDragHelper? = null
    /**
     * Called with the dismissed view, either after the settle animation ends or at once if no
     * settling was needed.
     */
    var dismissListener: ((View) -> Unit)? = null
    /**
     * How far above the captured top a dismissed view settles, as a fraction of its height. For
     * example, a height of 200 settles 100 px up.
     */
    private var dismissOffsetFraction = 0.5f
    /**
     * The drag distance over which alpha falls from 1 to 0. Reaching it on release also triggers
     * dismissal.
     */
    private var fadeDistanceFraction = 0.5f
    private var sensitivity = 1.0f
    /**
     * True only during the requestDisallowInterceptTouchEvent call in onViewCaptured. While it is
     * set, interception is refused and a cancel event is kept away from the drag helper.
     */
    private var isRequestingDisallowIntercept = false
    /**
     * Records whether the current gesture's down landed inside the child, so the gesture's later
     * events keep going to the drag helper.
     */
    private var isTouchInsideView = false

    private inner class SettleRunnable internal constructor(
        private val view: View,
        private val dismissWhenSettled: Boolean,
    ) : Runnable {
        override fun run() {
            // continueSettling returns true while the view is still moving, so the runnable
            // reposts itself every animation frame until the view stops.
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(view, this)
            } else if (dismissWhenSettled) {
                dismissListener?.invoke(view)
            }
        }
    }

    private val dragHelperCallback: ViewDragHelper.Callback =
        object : ViewDragHelper.Callback() {
            private var capturedTop = 0
            private val invalidPointerId = -1
            private var activePointerId = invalidPointerId
            // Only one pointer drags at a time. Any pointer may capture when none is active,
            // otherwise only the active one.
            override fun tryCaptureView(
                child: View,
                pointerId: Int,
            ): Boolean = activePointerId == invalidPointerId || activePointerId == pointerId

            // Returning the current left pins the view horizontally.
            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int,
            ): Int = child.left

            override fun clampViewPositionVertical(
                child: View,
                top: Int,
                dy: Int,
            ): Int {
                // Prevent vertical movement past the original top
                return if (top > capturedTop) {
                    // With capturedTop 100, a target of 130 is clamped to 100, while 60 passes
                    // through, so the view only moves up.
                    capturedTop
                } else {
                    top
                }
            }

            // A nonzero range lets ViewDragHelper capture vertical drags on this child.
            override fun getViewVerticalDragRange(child: View): Int = child.height

            override fun onViewCaptured(
                capturedChild: View,
                pointerId: Int,
            ) {
                activePointerId = pointerId
                // capturedTop is the baseline for clamping, alpha and the release decision.
                capturedTop = capturedChild.top
                // Prevents any parent intercepts touch events from this point.
                capturedChild.parent?.let {
                    isRequestingDisallowIntercept = true
                    it.requestDisallowInterceptTouchEvent(true)
                    isRequestingDisallowIntercept = false
                }
            }

            override fun onViewReleased(
                child: View,
                xvel: Float,
                yvel: Float,
            ) {
                // Frees capture for any pointer in the next gesture.
                activePointerId = invalidPointerId
                var top: Int
                val dismiss: Boolean
                // Dismiss on a mainly upward fling, or once dragged up past the fade distance
                if ((yvel < 0 && abs(yvel) > abs(xvel)) || capturedTop - child.top >= child.height * fadeDistanceFraction) {
                    dismiss = true
                    top = capturedTop
                    if (child.top < top) {
                        // Example with height 200 and capturedTop 0: released at -120, the drag of
                        // 120 is at least 100, so the view settles at 0 - 100 = -100. A fling with
                        // no drag leaves top equal to capturedTop.
                        top -= (child.height * dismissOffsetFraction).toInt()
                    }
                } else {
                    dismiss = false
                    top = capturedTop
                }
                dragHelper?.let {
                    // settleCapturedViewAt returns false when the view is already at the target,
                    // so a dismissal then fires immediately.
                    if (it.settleCapturedViewAt(child.left, top)) {
                        ViewCompat.postOnAnimation(child, SettleRunnable(child, dismiss))
                    } else if (dismiss) {
                        dismissListener?.invoke(child)
                    }
                }
            }

            override fun onViewPositionChanged(
                child: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int,
            ) {
                // The start distance is always 0, so full opacity applies only at the exact
                // captured top.
                val startAlphaSwipeDistance = child.height * 0.0f
                val endAlphaSwipeDistance = child.height * fadeDistanceFraction
                val distance = abs(top - capturedTop).toFloat()
                when {
                    distance <= startAlphaSwipeDistance -> {
                        // If the swipe distance is less than the start fraction, set alpha as 1
                        child.alpha = 1f
                    }

                    distance >= endAlphaSwipeDistance -> {
                        // If the swipe distance is greater than end fraction, set alpha as 0 since the view has
                        // been fully dragged to the end position
                        child.alpha = 0f
                    }

                    else -> {
                        // Between start and end swipe distances, update the alpha value to reflect the current
                        // position of view being dragged
                        var alpha = 1f - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)
                        alpha = max(0f, min(alpha, 1f))
                        child.alpha = alpha
                    }
                }
            }
        }

    /**
     * The no-argument form is the one getBehavior in SpecialOfferView uses.
     */
    constructor() : this(null, null)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Events after the down inherit whether that down was inside the child.
        var ignoreEvents = isTouchInsideView

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture engages only if its down point lies within the child's bounds.
                ignoreEvents = parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
                isTouchInsideView = ignoreEvents
            }

            // The reset happens after ignoreEvents was read, so the ending event itself still
            // reaches the drag helper.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouchInsideView = false
            else -> {}
        }

        if (!ignoreEvents) {
            return false
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, sensitivity, dragHelperCallback)
        }
        // Interception is refused while the disallow request is in progress. Otherwise the
        // decision is left to ViewDragHelper.
        return !isRequestingDisallowIntercept && dragHelper?.shouldInterceptTouchEvent(event) == true
    }

    /**
     * Any nested scroll with a vertical axis is accepted.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
    ): Boolean = (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (dragHelper != null) {
            // A cancel arriving during the disallow request is skipped, so the drag that was just
            // captured is not aborted.
            if (!isRequestingDisallowIntercept || event.actionMasked != MotionEvent.ACTION_CANCEL) {
                dragHelper?.processTouchEvent(event)
            }
            // Once the helper exists, every event is reported as consumed.
            return true
        }
        return false
    }
}
