/*
 * Handles the rate dialog's events. Each user choice is tracked through the analytics adapter and
 * then reported once as a NotifyScreenCallback effect, which the screen collects from viewEffect.
 */
package rateresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.AnalyticsEvent
import app.analytics5.AnalyticsAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The custom rate dialog's logic: a rating or a skip is logged, then the dialog is told to close.
 */
class RateViewModel(val analyticsAdapter: AnalyticsAdapter) : ViewModel() {

    sealed class ViewEffect {
        data class NotifyScreenCallback(val happy: Boolean) : ViewEffect()
    }

    /**
     * A shared flow with no replay. An effect emitted while nobody collects is dropped, and emit
     * suspends until the current collectors receive the effect.
     */
    private val effects = MutableSharedFlow<ViewEffect>()
    val viewEffect: Flow<ViewEffect> = effects

    fun onShown() = analyticsAdapter.analytics.trackEvent(AnalyticsEvent("rate_counting_show"))

    /** The rating (whole stars) goes out with the category counted; four stars or more is happy. */
    fun onRatingChange(rating: Int, detectionClass: String) {
        analyticsAdapter.analytics.trackEvent(
            AnalyticsEvent("rate_counting_submit").apply {
                addProperty("rate", rating.toString())
                addProperty("category", detectionClass)
            },
        )
        // A rating of 4 or 5 gives happy true, and a rating of 3 or less gives false.
        notify(happy = rating >= 4)
    }

    fun onSkipButtonClick() {
        analyticsAdapter.analytics.trackEvent(AnalyticsEvent("rate_counting_close"))
        notify(happy = false)
    }

    private fun notify(happy: Boolean) {
        viewModelScope.launch { effects.emit(ViewEffect.NotifyScreenCallback(happy)) }
    }
}
