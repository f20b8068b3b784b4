/*
 * Returns the first image to template selection. Its top history entry is replaced by a copy in
 * SELECT_TEMPLATE state, its template and templateTime are cleared, and analysing stops.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import app.detection.copy
import app.detection.DetectionImageDetections
import java.util.Stack

internal object TemplateRectSelectedUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val images = oldState.images.toMutableList()
        val selectedItem = images.first()
        
        val history = selectedItem.itemHistoryStack
        val clonedHistory = history.clone() as Stack<DetectionImageDetections>
        // Pop then push keeps the history depth, unlike TemplateRectCreatedUpdate, which pushes.
        // first() throws on an empty image list and pop on an empty history.
        val lastVersion = clonedHistory.pop().copy(detectionState = DetectionView.State.SELECT_TEMPLATE)
        clonedHistory.push(lastVersion)

        images[0] = selectedItem.copy(itemHistoryStack = clonedHistory, template = null, templateTime = null)
        return oldState.copy(
            images = images,
            isAnalyzing = false
        )
    }
}
