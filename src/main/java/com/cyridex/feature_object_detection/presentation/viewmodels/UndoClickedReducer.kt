/*
 * Reducer that undoes one step by popping the top entry off a copy of the given history stack and
 * storing that copy for the image at index.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.detection.DetectionImageDetections
import app.detection.copy
import java.util.Stack

internal class UndoClickedReducer(
    private val stack: Stack<DetectionImageDetections>,
    private val index: Int
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        val mutableList = viewState.images.toMutableList()
        val poppedStack = stack.clone() as Stack<DetectionImageDetections>
        // Throws EmptyStackException on an empty stack; a stack of 3 entries becomes 2.
        poppedStack.pop()
        mutableList[index] = mutableList[index].copy(itemHistoryStack = poppedStack)
        return viewState.copy(images = mutableList)
    }
}
