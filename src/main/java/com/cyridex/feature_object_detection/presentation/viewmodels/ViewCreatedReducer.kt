package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.DetectionView
import detection.DetectionStep
import java.util.Stack

internal class ViewCreatedReducer(
    private val initialState: DetectionViewModel.ViewState
) : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        val oldItems = initialState.items.toMutableList()
        // Built from initialState rather than the current items, so any earlier items are dropped;
        // at least one item must exist.
        val stack = oldItems.first().stack.clone() as Stack<DetectionStep>
        // The SELECT_TEMPLATE step goes on top of the first item's stack.
        stack.push(DetectionStep(viewState = DetectionView.State.SELECT_TEMPLATE))
        oldItems[0] = oldItems.first().copy(stack = stack)
        return viewState.copy(items = oldItems)
    }
}
