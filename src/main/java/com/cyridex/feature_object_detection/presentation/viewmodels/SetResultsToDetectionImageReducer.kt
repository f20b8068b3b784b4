/*
 * Replaces the whole image list with the one given at construction and ignores the old images,
 * keeping every other field of the state.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.detection.DetectionImageItem
import app.detection.copy

internal class SetResultsToDetectionImageReducer(
    private val images: List<DetectionImageItem>,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        return oldState.copy(images = images)
    }
}
