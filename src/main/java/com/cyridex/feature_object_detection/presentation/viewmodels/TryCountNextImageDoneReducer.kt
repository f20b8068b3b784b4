/*
 * Replaces the image list with the given one and sets isAnalyzing to false in the same copy, so
 * both change in one state update.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.detection.DetectionImageItem
import app.detection.copy

internal class TryCountNextImageDoneReducer(
    private val images: List<DetectionImageItem>,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        return oldState.copy(images = images, isAnalyzing = false)
    }
}
