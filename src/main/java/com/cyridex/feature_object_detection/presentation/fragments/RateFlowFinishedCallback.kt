/*
 * Completion callback for the platform review flow; it holds the view model directly rather than
 * the fragment.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel

/**
 * Called once the platform rate flow ends, so the dialog is recorded as shown.
 */
class RateFlowFinishedCallback(private val model : DetectionViewModel):() -> Unit{
    override fun invoke() {
       model.onRateDialogShown()
    }
}
