package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * Hides the special offer without any other state change.
 */
internal object SpecialOfferHideReducer : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            showSpecialOffer = false
        )
    }
}
