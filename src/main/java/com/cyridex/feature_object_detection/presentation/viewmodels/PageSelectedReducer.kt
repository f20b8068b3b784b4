package com.cyridex.feature_object_detection.presentation.viewmodels

/**
 * Only moves the selected page; the items list is left as it is.
 */
internal class PageSelectedReducer(private val position: Int) : (DetectionViewModel.ViewState) -> DetectionViewModel.ViewState {
    override fun invoke(viewState: DetectionViewModel.ViewState): DetectionViewModel.ViewState {
        return viewState.copy(
            currentItemPosition = position
        )
    }
}
