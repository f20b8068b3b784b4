/*
 * Stores the given detection parameters in the state, replacing any earlier ones, and leaves all
 * other fields as they were.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import model.DetectionParameters

internal class OnCountClickUpdate(
    private val parameters: DetectionParameters
) : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(it: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return it.copy(
            parameters = parameters
        )
    }

}
