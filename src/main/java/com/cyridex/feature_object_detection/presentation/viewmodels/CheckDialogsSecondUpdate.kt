/*
 * Sets isDetectionDone to true and keeps all else; the result matches CheckDialogsFirstUpdate's.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object CheckDialogsSecondUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            isDetectionDone = true
        )
    }

}
