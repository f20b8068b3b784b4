/*
 * Reducer that clears the tooltip by setting it to null and leaves all other state unchanged.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object TooltipClosedReducer : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            tooltip = null
        )
    }
}
