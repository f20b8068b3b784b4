/*
 * Reducer that records a box removal as a new undo step in the image's history, holding the new
 * boxes with the removed box appended.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.model.DetectionBox
import app.detection.DetectionImageDetections
import app.detection.copy
import java.util.Stack

internal class RemoveBoxReducer(
    private val index: Int,
    private val box: DetectionBox,
    private val newBoxes: List<DetectionBox>,
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        // Cloned so the previous state's stack stays unchanged.
        val newStack = viewState.images[index].itemHistoryStack.clone() as Stack<DetectionImageDetections>
        val oldItems = viewState.images.toMutableList()

        val updatedState = newStack.peek().run {
            copy(
                detectionBoxes = newBoxes,
                removedDetections = removedDetections.plus(box)
            )
        }
        // Pushed rather than replaced, so a stack of 2 entries becomes 3 and popping restores the
        // prior boxes.
        newStack.push(updatedState)
        oldItems[index] = oldItems[index].copy(itemHistoryStack = newStack)
        return viewState.copy(images = oldItems)
    }
}
