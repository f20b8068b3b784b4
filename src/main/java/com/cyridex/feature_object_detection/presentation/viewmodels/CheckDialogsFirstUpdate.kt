/*
 * Sets isDetectionDone to true and copies every other field of the state unchanged.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object CheckDialogsFirstUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            isDetectionDone = true
        )
    }

}
