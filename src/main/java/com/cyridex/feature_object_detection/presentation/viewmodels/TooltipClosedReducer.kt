package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * A null tooltip value means no highlight tooltip is shown.
 */
internal object TooltipClosedReducer : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            showHighlightTooltip = null
        )
    }
}
