package com.cyridex.feature_object_detection.presentation.viewmodels

import models.DetectionImageDetections
import java.util.Stack

/**
 * Replaces the latest history step with a copy in which no box is selected.
 */
internal class CancelRemoveSelectedBoxesUpdate(
    private val index: Int
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val newItems = oldState.items.toMutableList()
        val history = oldState.items[index].history
        val newHistory = history.clone() as Stack<DetectionImageDetections>
        val lastElem = history.pop()

        // A null box list stays null instead of becoming empty.
        val boxes = lastElem.boxes?.map {
            it.copy(isSelected = false)
        }
        newHistory.push(
            lastElem.copy(
                boxes = boxes
            )
        )

        // Only the item at this index changes; the other items keep their current objects.
        newItems[index] = newItems[index].copy(history = newHistory)

        return oldState.copy(
            items = newItems
        )
    }
}
