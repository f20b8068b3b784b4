/*
 * Pushes one new history entry for the image at index, so the entries below it stay unchanged. The
 * entry is a copy of the current top with its boxes replaced by the transformed list and the new
 * box appended to addedDetections.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.model.DetectionBox
import app.detection.copy
import app.detection.DetectionImageDetections
import java.util.Stack

internal class AddNewBoxStateUpdate(
    private val index: Int,
    private val box: DetectionBox,
    private val boxes: List<DetectionBox>,
    private val history: Stack<DetectionImageDetections>
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val newItems = oldState.images.toMutableList()
        // The stack passed in, not the one in oldState, is the base. The clone is shallow: it
        // shares the entries but not the stack, so pushing leaves the old state's history
        // untouched.
        val newDetection = history.clone() as Stack<DetectionImageDetections>
        val lastElem = newDetection.peek()
        newDetection.push(
            lastElem.copy(
                detectionBoxes = boxes,
                addedDetections = lastElem.addedDetections + box
            )
        )
        newItems[index] = newItems[index].copy(
            itemHistoryStack = newDetection
        )
        return oldState.copy(
            images = newItems
        )
    }
}
