/*
 * Toggles one image in and out of the REMOVE detection state. It pushes a copy of the top history
 * entry, carrying the new state, onto a cloned stack, so the old state's stack is untouched.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import java.util.Stack
import app.detection.copy
import app.detection.DetectionImageDetections

internal class SetRemoveDetectionStateReducer(
    private val index: Int,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        val currentImageItem = oldState.images[index]
        val currentStack = currentImageItem.itemHistoryStack
        // The REMOVE check runs first, so leaving REMOVE works even when resultsCount is 0.
        // Otherwise a zero count returns oldState unchanged, and, for example, ADD with a count of
        // 3 switches to REMOVE.
        val state = when {
            currentStack.peek().detectionState == DetectionView.State.REMOVE ->
                DetectionView.State.RESULTS

            currentImageItem.resultsCount == 0 -> return oldState

            else -> DetectionView.State.REMOVE
        }

        val images = oldState.images.toMutableList()
        val stack = currentStack.clone() as Stack<DetectionImageDetections>
        stack.push(stack.peek().copy(detectionState = state))
        images[index] =
            images[index].copy(
                itemHistoryStack = stack,
            )
        return oldState.copy(images = images)
    }
}
