package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * A detection error stops loading and asks for an app update.
 */
internal object ProcessDetectionErrorReducer : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            isLoading = false,
            appNeedsUpdate = true
        )
    }
}
