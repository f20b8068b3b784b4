package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * Clears the rate-dialog flag so the dialog is not shown again.
 */
internal object RateDialogShownReducer : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            showRateDialog = false
        )
    }
}
