/*
 * Shows the special offer by setting isSpecialOfferVisible to true; SpecialOfferResetUpdate sets
 * it back to false.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object SpecialOfferShownUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            isSpecialOfferVisible = true
        )
    }

}
