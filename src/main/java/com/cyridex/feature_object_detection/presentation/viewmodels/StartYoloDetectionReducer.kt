package com.cyridex.feature_object_detection.presentation.viewmodels

import yolo.DetectionParameters

/**
 * Stores the parameters; the detection itself starts elsewhere from this state.
 */
internal class StartYoloDetectionReducer(private val parameters: DetectionParameters)
    : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(oldViewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return oldViewState.copy(yoloLaunchParameters = parameters)
    }
}
