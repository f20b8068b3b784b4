/*
 * Reducer that clears showRateDialog; the done tap is ignored while that flag is true, so this
 * lets it run again.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object RateDialogShownReducer : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            showRateDialog = false
        )
    }
}
