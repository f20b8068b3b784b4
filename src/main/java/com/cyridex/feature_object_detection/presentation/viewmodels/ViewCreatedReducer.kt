/*
 * Reducer that seeds the first image's history with one new entry when the view is created, built
 * from initialState's images while keeping the current state's other fields.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import app.detection.DetectionImageDetections
import app.detection.copy
import java.util.Stack

internal class ViewCreatedReducer(
    private val initialState: DetectionViewModel.DetectionViewState
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val oldItems = initialState.images.toMutableList()
        // The clone keeps initialState's stack unchanged, and first() throws
        // NoSuchElementException if there are no images.
        val stack = oldItems.first().itemHistoryStack.clone() as Stack<DetectionImageDetections>
        stack.push(DetectionImageDetections(null, DetectionView.State.SELECT_TEMPLATE, 7))
        oldItems[0] = oldItems.first().copy(itemHistoryStack = stack)
        return viewState.copy(images = oldItems)
    }
}
