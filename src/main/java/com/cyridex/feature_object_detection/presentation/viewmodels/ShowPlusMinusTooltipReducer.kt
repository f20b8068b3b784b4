/*
 * Sets tooltip to null and keeps every other field, so after this reducer the state holds no
 * tooltip.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object ShowPlusMinusTooltipReducer :
    (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {
    override fun invoke(
        oldState: DetectionViewModel.DetectionViewState,
    ): DetectionViewModel.DetectionViewState {
        return oldState.copy(tooltip = null)
    }
}
