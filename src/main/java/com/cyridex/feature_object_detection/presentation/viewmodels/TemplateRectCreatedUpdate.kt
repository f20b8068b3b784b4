package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import domain.TemplateDetectionResult
import domain.TemplateRect
import models.DetectionImageDetections
import template.TemplateModel
import java.util.Stack

/**
 * Stores the template for the first item and pushes a step that switches the view to
 * MOVE_TEMPLATE.
 */
internal class TemplateRectCreatedUpdate(
    private val templateRect: TemplateRect,
    private val result: TemplateDetectionResult,
    private val time: Long
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val items = oldState.items.toMutableList()
        // Only the first item is changed, and first() throws if the list of items is empty.
        val selectedItem = items.first()
        val newDetection = selectedItem.copy()
        val history = selectedItem.history
        val clonedHistory = history.clone() as Stack<DetectionImageDetections>
        // The new step copies the latest snapshot and changes only its view state, so boxes and
        // selection carry over.
        val lastVersion = history.peek().copy(state = DetectionView.State.MOVE_TEMPLATE)
        clonedHistory.push(lastVersion)
        val template = TemplateModel(
            templateRect.rect
        )

        // The item is a shallow copy, so these fields are set on the new object while the old
        // state keeps its own values.
        newDetection.apply {
            id = result.id
            templateModel = template
            this.history = clonedHistory
            // The start time recorded here is later sent by collectData after being narrowed to
            // Int.
            startTime = time
        }
        items[0] = newDetection
        return oldState.copy(
            items = items,
            isDetectionRunning = false,
            isTemplateRectCreated = true
        )
    }

}
