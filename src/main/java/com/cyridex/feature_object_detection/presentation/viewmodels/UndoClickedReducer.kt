package com.cyridex.feature_object_detection.presentation.viewmodels

import detection.DetectionStep
import java.util.Stack

internal class UndoClickedReducer(
    private val stack: Stack<DetectionStep>,
    private val index: Int
) : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        val mutableList = viewState.items.toMutableList()
        // Pops from a clone so the caller's stack and the prior state stay unchanged; an empty
        // stack throws here.
        val poppedStack = stack.clone() as Stack<DetectionStep>
        poppedStack.pop()
        mutableList[index] = mutableList[index].copy(stack = poppedStack)
        return viewState.copy(items = mutableList)
    }
}
