package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import java.util.Stack
import model.DetectionImageDetections

internal class SetAddDetectionStateReducer(
    private val index: Int,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        val currentImageItem = oldState.imageItems[index]
        val currentStack = currentImageItem.detectionsStack
        // Toggles between ADD and RESULTS. Entering ADD is refused while the image count is zero,
        // but leaving ADD is always allowed.
        val state = when {
            currentStack.peek().state == DetectionView.State.ADD ->
                DetectionView.State.RESULTS

            currentImageItem.count == 0 -> return oldState

            else -> DetectionView.State.ADD
        }

        val imageItems = oldState.imageItems.toMutableList()
        val stack = currentStack.clone() as Stack<DetectionImageDetections>
        // Each toggle pushes a new entry that copies the top one with only its state changed.
        stack.push(stack.peek().copy(state = state))
        imageItems[index] =
            imageItems[index].copy(
                detectionsStack = stack,
            )
        return oldState.copy(imageItems = imageItems)
    }
}
