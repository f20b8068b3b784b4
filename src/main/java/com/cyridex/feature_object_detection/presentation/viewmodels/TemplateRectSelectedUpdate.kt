package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import models.DetectionImageDetections
import java.util.Stack

/**
 * Changes the first item's latest step to SELECT_TEMPLATE without adding a new step.
 */
internal object TemplateRectSelectedUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val items = oldState.items.toMutableList()
        val selectedItem = items.first()
        val newDetection = selectedItem.copy()
        val history = selectedItem.history
        val clonedHistory = history.clone() as Stack<DetectionImageDetections>
        // The latest step is replaced rather than added to, so the history depth stays the same.
        val lastVersion = clonedHistory.pop().copy(state = DetectionView.State.SELECT_TEMPLATE)
        clonedHistory.push(lastVersion)

        newDetection.apply {
            this.history = clonedHistory
            // Clearing the template and start time makes addNewBox use the 75 by 75 default size
            // again.
            templateModel = null
            startTime = null
        }
        items[0] = newDetection
        return oldState.copy(
            items = items,
            isDetectionRunning = false
        )
    }
}
