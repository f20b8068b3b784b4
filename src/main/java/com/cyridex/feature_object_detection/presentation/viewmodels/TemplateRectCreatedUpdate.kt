/*
 * Records a finished template detection on the first image. It pushes a history entry switched to
 * MOVE_TEMPLATE and stores the template rectangle, the result id as detectionId and the elapsed
 * time as templateTime. The state then leaves analysing mode and marks the template rectangle as
 * created, reversing the flags CountRunningUpdate sets.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import model.TemplateDetectionResult
import domain.TemplateRect
import app.detection.copy
import app.detection.DetectionImageDetections
import templates.TemplateModel
import java.util.Stack

internal class TemplateRectCreatedUpdate(
    private val templateRect: TemplateRect,
    private val result: TemplateDetectionResult,
    private val time: Long
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val images = oldState.images.toMutableList()
        // Only the first item is changed, and first() throws if the list of images is empty.
        val selectedItem = images.first()
        
        val history = selectedItem.itemHistoryStack
        val clonedHistory = history.clone() as Stack<DetectionImageDetections>
        // This pushes a copy on top of the old entry, so the stack grows by one, unlike
        // TemplateRectSelectedUpdate, which replaces the top. peek throws if the history is empty.
        val lastVersion = history.peek().copy(detectionState = DetectionView.State.MOVE_TEMPLATE)
        clonedHistory.push(lastVersion)
        val template = TemplateModel(
            templateRect.rect
        )

                // The detectionId set here is what collectData needs; an image left without it
                // stops that loop.
                images[0] = selectedItem.copy(
            detectionId = result.id,
            template = template,
            itemHistoryStack = clonedHistory,
            templateTime = time,
        )
        return oldState.copy(
            images = images,
            isAnalyzing = false,
            isTemplateRectCreated = true
        )
    }

}
