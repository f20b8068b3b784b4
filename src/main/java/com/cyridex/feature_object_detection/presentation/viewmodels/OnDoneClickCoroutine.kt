/*
 * Handles the done tap: unless the rate dialog is up, it converts bitmaps, starts data collection
 * when the count changed, logs the tap with its mode and sends ShowNothing.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class OnDoneClickCoroutine(
    private val viewModel: DetectionViewModel
) {

    suspend operator fun invoke() {
        if (viewModel.viewState.value.showRateDialog) return

        val isCountChanged = viewModel.bitmapConverter()
        if (isCountChanged) {
            // This scope is detached and not awaited, so collection runs on IO while the event and
            // action below go out at once.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.collectData()
            }
        }
        val mode = if (viewModel.viewState.value.isMultiCount) "multi" else "single"
        val event = AnalyticsEvent("Another_count_tap")
        event.addProperty("mode", mode)
        viewModel.analyticsLogger.analyticsManager.trackEvent(event)
        viewModel.sendAction(DetectionViewModel.ViewAction.ShowNothing)
    }
}
