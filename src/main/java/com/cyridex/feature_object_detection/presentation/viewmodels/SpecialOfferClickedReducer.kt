package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * Clicking the offer hides it, the same as SpecialOfferHideReducer.
 */
internal object SpecialOfferClickedReducer : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            showSpecialOffer = false
        )
    }
}
