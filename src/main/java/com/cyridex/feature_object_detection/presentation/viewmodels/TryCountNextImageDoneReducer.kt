package com.cyridex.feature_object_detection.presentation.viewmodels

import model.DetectionImageItem

internal class TryCountNextImageDoneReducer(
    private val imageItems: List<DetectionImageItem>,
) :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        // Also clears the counting flag in the same update as the final items.
        return oldState.copy(imageItems = imageItems, isCounting = false)
    }
}
