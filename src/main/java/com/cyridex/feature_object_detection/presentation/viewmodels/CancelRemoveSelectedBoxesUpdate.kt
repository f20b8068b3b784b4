/*
 * Clears selectedForRemove on every box of the image at index. It replaces the top history entry
 * instead of pushing a new one, so the history keeps its depth.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.detection.copy
import app.detection.DetectionImageDetections
import java.util.Stack

internal class CancelRemoveSelectedBoxesUpdate(
    private val index: Int
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val newItems = oldState.images.toMutableList()
        val history = oldState.images[index].itemHistoryStack
        val newHistory = history.clone() as Stack<DetectionImageDetections>
        // Pop then push swaps the top entry; pop throws EmptyStackException if the history is
        // empty.
        val lastElem = newHistory.pop()

        // A null box list stays null rather than becoming empty.
        val boxes = lastElem.detectionBoxes?.map {
            it.copy(selectedForRemove = false)
        }
        newHistory.push(
            lastElem.copy(
                detectionBoxes = boxes
            )
        )

        newItems[index] = newItems[index].copy(itemHistoryStack = newHistory)

        return oldState.copy(
            images = newItems
        )
    }
}
