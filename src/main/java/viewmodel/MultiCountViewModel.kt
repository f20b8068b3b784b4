/*
 * Turns the two ways out of the announcement into analytics events sent through the given handler.
 * Continuing also marks the feature as consumed in the repository, while closing only logs and
 * leaves that flag untouched.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.event.logEvent
import app.analytics2.AnalyticsHandler
import repository.MultiCountModeRepository

/**
 * The multi-count announcement: its analytics and the consumed flag that continue sets.
 */
class MultiCountViewModel(
    val analytics: AnalyticsHandler,
    private val multiCountModeRepository: MultiCountModeRepository,
) : ViewModel() {

    fun onClose() = logEvent("multicount_feature_close", analytics)

    fun onContinue() {
        logEvent("multicount_feature_continue", analytics)
        multiCountModeRepository.setNewFeatureConsumed()
    }
}
