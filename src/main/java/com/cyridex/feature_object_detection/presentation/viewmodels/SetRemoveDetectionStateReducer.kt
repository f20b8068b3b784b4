package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import java.util.Stack
import model.DetectionImageDetections

internal class SetRemoveDetectionStateReducer(
    private val index: Int,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        val currentImageItem = oldState.imageItems[index]
        val currentStack = currentImageItem.detectionsStack
        // Toggles between REMOVE and RESULTS. Entering REMOVE is refused while the count is zero,
        // but leaving REMOVE is always allowed.
        val state = when {
            currentStack.peek().state == DetectionView.State.REMOVE ->
                DetectionView.State.RESULTS

            currentImageItem.count == 0 -> return oldState

            else -> DetectionView.State.REMOVE
        }

        val imageItems = oldState.imageItems.toMutableList()
        val stack = currentStack.clone() as Stack<DetectionImageDetections>
        // Each toggle pushes a new entry copied from the top one, leaving the earlier entry
        // beneath it.
        stack.push(stack.peek().copy(state = state))
        imageItems[index] =
            imageItems[index].copy(
                detectionsStack = stack,
            )
        return oldState.copy(imageItems = imageItems)
    }
}
