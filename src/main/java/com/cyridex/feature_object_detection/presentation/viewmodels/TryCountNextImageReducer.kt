package com.cyridex.feature_object_detection.presentation.viewmodels

import model.DetectionImageItem

/**
 * Replaces all image items while keeping the counting flag unchanged.
 */
internal class TryCountNextImageReducer(
    private val imageItems: List<DetectionImageItem>,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        return oldState.copy(imageItems = imageItems)
    }
}
