/*
 * Enters analysing mode and clears isTemplateRectCreated, so an earlier template rectangle no
 * longer counts as created.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object CountRunningUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return oldState.copy(
            isAnalyzing = true,
            isTemplateRectCreated = false
        )
    }

}
