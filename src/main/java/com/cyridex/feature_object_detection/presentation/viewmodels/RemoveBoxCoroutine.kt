/*
 * Logs a removal, drops boxes with the given id from the image's newest history entry, transforms
 * the rest and passes them to RemoveBoxReducer.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import com.cyridex.lib_count_detection_view.model.DetectionBox

internal class RemoveBoxCoroutine(
    private val viewModel: DetectionViewModel,
    private val index: Int,
    private val box: DetectionBox
) {
    suspend operator fun invoke() {
        viewModel.analyticsLogger.analyticsManager.trackEvent(AnalyticsEvent("Remove_object"))
        // A null box list returns here after the event has already been logged.
        val detections = viewModel.viewState.value.images[index].itemHistoryStack.peek().detectionBoxes ?: return
        val newDetections = detections.filterNot {
            it.id == box.id
        }
        val newBoxes = viewModel.listTransformer.transform(newDetections)
        viewModel.updateState(RemoveBoxReducer(index, box, newBoxes))
    }
}
