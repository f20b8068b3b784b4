/*
 * Reducer that stores the given page position as selectedIndex and leaves the rest unchanged; the
 * position is not checked against the image list.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal class PageSelectedReducer(private val position: Int) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            selectedIndex = position
        )
    }
}
