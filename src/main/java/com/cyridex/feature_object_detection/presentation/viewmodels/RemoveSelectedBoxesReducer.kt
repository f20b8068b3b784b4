package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import com.cyridex.lib_count_detection_view.model.DetectionBox
import java.util.Stack
import model.DetectionImageDetections

/**
 * Reducer that commits a swipe removal as a new entry on the image's detection stack, so the
 * previous entry stays available underneath.
 */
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
        // Counted before filtering so the analytics event reports how many boxes the swipe
        // removed, including zero.
        val boxesSelectedForRemove = currentBoxes.count { it.selectedForRemove }

        val event = AnalyticsEvent("Remove_objects_by_swipe")
        event.addParameter("number", "$boxesSelectedForRemove")
        viewModel.analyticsLogger.tracker.logEvent(event)

        val boxesSelectedForRemoveList = currentBoxes.filter { it.selectedForRemove }

        val imageItems = oldState.imageItems.toMutableList()

        // Cloned so the stack held by the old state is not mutated; the old state stays a valid
        // earlier snapshot.
        val newStack = initialStack.clone() as Stack<DetectionImageDetections>
        val last = newStack.peek()
        // Newly removed boxes come first, followed by those removed earlier.
        val removedBoxes = boxesSelectedForRemoveList + last.removedBoxes
        val selectedForRemoveIds = boxesSelectedForRemoveList.map(DetectionBox::id)
        // Removed boxes are also dropped from the candidates, so they cannot come back as
        // candidates.
        val candidateBoxes = last.candidateBoxes.filterNot { it.id in selectedForRemoveIds }
        newStack.push(
            last.copy(
                boxes = boxesValuesTransform,
                candidateBoxes = candidateBoxes,
                removedBoxes = removedBoxes,
            ),
        )


        imageItems[index] = imageItems[index].copy(
            detectionsStack = newStack,
        )
        return oldState.copy(imageItems = imageItems)
    }
}
