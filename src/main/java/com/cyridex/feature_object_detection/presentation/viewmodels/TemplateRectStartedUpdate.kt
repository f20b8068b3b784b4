/*
 * Sets isAnalyzing to true but leaves isTemplateRectCreated as it was, unlike CountRunningUpdate,
 * which also clears that flag.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal object TemplateRectStartedUpdate : (DetectionViewModel.DetectionViewState) -> DetectionViewModel.DetectionViewState {

    override fun invoke(oldState: DetectionViewModel.DetectionViewState): DetectionViewModel.DetectionViewState {
        return oldState.copy(
            isAnalyzing = true
        )
    }

}
