/*
 * Sets tooltip to 1, while CheckMinusTooltipUpdate sets 2; every other field is copied unchanged.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object CheckPlusTooltipUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            tooltip = 1
        )
    }

}
