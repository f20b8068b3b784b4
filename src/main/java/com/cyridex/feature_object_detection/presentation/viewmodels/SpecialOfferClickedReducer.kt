/*
 * Reducer that hides the special offer by setting isSpecialOfferVisible to false, the same state
 * change as SpecialOfferHideReducer.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object SpecialOfferClickedReducer : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            isSpecialOfferVisible = false
        )
    }
}
