/*
 * Error callback for the platform review flow. It logs the exception under the fragment's tag,
 * then takes the same view-model path as a finished flow.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.util.Log

/**
 * A failed platform rate flow is reported and still counts as shown.
 */
class RateFlowErrorCallback(private val fragment: DetectionFragment):(Exception) -> Unit{
    override fun invoke(exception: Exception) {
        Log.e("DetectionFragment", "rate flow failed", exception)
        fragment.viewModel.onRateDialogShown()
    }
}
