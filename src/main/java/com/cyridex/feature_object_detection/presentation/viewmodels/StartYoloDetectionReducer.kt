/*
 * Reducer that stores the given detection parameters in state, replacing any earlier ones;
 * SubscriptionResultCoroutine reads them back after a successful subscription.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import model.DetectionParameters

internal class StartYoloDetectionReducer(private val parameters: DetectionParameters)
    : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(oldViewState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return oldViewState.copy(parameters = parameters)
    }
}
