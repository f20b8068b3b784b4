package com.cyridex.feature_object_detection.presentation.viewmodels

internal class RemoveMultiCountImageReducer(
    private val index: Int
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        // Step back when the removed image was the selected last one or lay before the selection
        val newPosition = viewState.selectedIndex.let {
            // For example, with 3 items and the selection on 2, removing index 2 selects 1, and
            // removing index 0 also selects 1; removing index 1 while selecting 0 keeps 0.
            if (it == index && index == viewState.images.lastIndex || it > index) {
                it - 1
            } else {
                it
            }
        }
        return viewState.copy(
            selectedIndex = newPosition,
            images = viewState.images.toMutableList().apply {
                // Removing the only item leaves the list empty, and a selection of 0 becomes -1.
                removeAt(index)
            }
        )
    }
}
