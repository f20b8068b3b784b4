/*
 * Reducer for a failed detection that clears the analyzing flag and sets appNeedsUpdate, so state
 * reports that the app needs an update.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object ProcessDetectionErrorReducer : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(viewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return viewState.copy(
            isAnalyzing = false,
            appNeedsUpdate = true
        )
    }
}
