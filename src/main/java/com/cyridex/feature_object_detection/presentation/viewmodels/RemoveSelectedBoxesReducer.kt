/*
 * Builds the state that follows removing one image's flagged boxes. It logs how many were flagged,
 * then pushes a new history entry holding the kept boxes and all removed boxes so far. The stack
 * and box list come from the caller's snapshot, not from the state passed to invoke.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import com.cyridex.lib_count_detection_view.model.DetectionBox
import java.util.Stack
import app.detection.copy
import app.detection.DetectionImageDetections

internal class RemoveSelectedBoxesReducer(
    private val viewModel: DetectionViewModel,
    private val currentBoxes: List<DetectionBox>,
    private val initialStack: Stack<DetectionImageDetections>,
    private val index: Int,
    private val boxesValuesTransform: List<DetectionBox>,
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        val boxesSelectedForRemove = currentBoxes.count { it.selectedForRemove }

        val event = AnalyticsEvent("Remove_objects_by_swipe")
        // The count is sent as a string, so with 2 of 5 boxes flagged the property is "2". It is
        // logged each time invoke runs.
        event.addProperty("number", "$boxesSelectedForRemove")
        viewModel.analyticsLogger.analyticsManager.trackEvent(event)

        val boxesSelectedForRemoveList = currentBoxes.filter { it.selectedForRemove }

        val images = oldState.images.toMutableList()

        // The clone is shallow, so the push below leaves the old state's stack unchanged.
        val newStack = initialStack.clone() as Stack<DetectionImageDetections>
        val last = newStack.peek()
        // Newly removed boxes come first, so 2 flagged plus 3 removed earlier gives a list of 5.
        val removedBoxes = boxesSelectedForRemoveList + last.removedDetections
        newStack.push(
            last.copy(
                detectionBoxes = boxesValuesTransform,
                removedDetections = removedBoxes,
            ),
        )


        images[index] = images[index].copy(
            itemHistoryStack = newStack,
        )
        return oldState.copy(images = images)
    }
}
