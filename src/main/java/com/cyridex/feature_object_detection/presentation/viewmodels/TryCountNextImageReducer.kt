/*
 * Replaces the image list with the given one, unlike TryCountNextImageDoneReducer, it leaves
 * isAnalyzing and every other field as they were.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.detection.DetectionImageItem
import app.detection.copy

internal class TryCountNextImageReducer(
    private val images: List<DetectionImageItem>,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        return oldState.copy(images = images)
    }
}
