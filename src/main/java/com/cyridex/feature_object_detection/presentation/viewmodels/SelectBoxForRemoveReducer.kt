/*
 * Flags one box for removal in an image's current history entry without adding a history step. It
 * rebuilds the box list and swaps it into the top entry of a cloned stack.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.model.DetectionBox
import java.util.Stack
import app.detection.copy
import app.detection.DetectionImageDetections

internal class SelectBoxForRemoveReducer(
    private val index: Int,
    private val box: DetectionBox,
    private val currentBoxes: List<DetectionBox>,
    private val initialStack: Stack<DetectionImageDetections>,
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        val newBoxes = currentBoxes.map {
            // Boxes are matched by id, so every box sharing that id is flagged, and an unknown id
            // leaves the list as it was.
            if (it.id == box.id) {
                it.copy(selectedForRemove = true)
            } else {
                it
            }
        }

        val newStack = initialStack.clone() as Stack<DetectionImageDetections>
        // Popping and then pushing replaces the top entry and keeps the stack size the same. An
        // empty stack throws here.
        val last = newStack.pop()
        newStack.push(
            last.copy(
                detectionBoxes = newBoxes,
            ),
        )

        val images = oldState.images.toMutableList()
        images[index] = images[index].copy(
            itemHistoryStack = newStack,
        )
        return oldState.copy(images = images)
    }
}
