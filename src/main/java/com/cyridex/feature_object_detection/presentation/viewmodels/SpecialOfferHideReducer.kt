/*
 * Reducer that sets isSpecialOfferVisible to false; SubscriptionResultCoroutine applies it when a
 * failed subscription should not show the offer.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object SpecialOfferHideReducer : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            isSpecialOfferVisible = false
        )
    }
}
