/*
 * Hides the special offer by setting isSpecialOfferVisible to false; SpecialOfferShownUpdate sets
 * it back to true.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object SpecialOfferResetUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            isSpecialOfferVisible = false
        )
    }

}
