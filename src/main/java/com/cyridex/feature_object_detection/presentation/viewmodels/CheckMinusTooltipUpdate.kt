/*
 * Sets tooltip to 2, while CheckPlusTooltipUpdate sets 1; every other field is copied unchanged.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object CheckMinusTooltipUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(state: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return state.copy(
            tooltip = 2
        )
    }

}
