package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.model.DetectionBox
import detection.DetectionStep
import java.util.Stack

internal class RemoveBoxReducer(
    private val index: Int,
    private val box: DetectionBox,
    private val newBoxes: List<DetectionBox>,
) : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        // The stack is cloned, so the old state's stack is never mutated and stays valid for
        // comparison and undo.
        val newStack = viewState.items[index].stack.clone() as Stack<DetectionStep>
        val oldItems = viewState.items.toMutableList()

        // Builds a new top step from the current one: the box leaves the results and joins the
        // selected items.
        val updatedState = newStack.peek().run {
            copy(
                boxes = newBoxes,
                result = result.filterNot { it.id == box.id },
                selectedItems = selectedItems.plus(box)
            )
        }
        // Pushing rather than replacing keeps the previous step, so undo restores the removed box.
        newStack.push(updatedState)
        oldItems[index] = oldItems[index].copy(stack = newStack)
        return viewState.copy(items = oldItems)
    }
}
