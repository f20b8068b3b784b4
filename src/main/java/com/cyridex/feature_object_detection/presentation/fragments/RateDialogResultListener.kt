/*
 * Tells the view model that the custom rate dialog has closed, so its shown state is updated.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle

/**
 * Any rate dialog result counts as shown; the key and bundle are ignored.
 */
class RateDialogResultListener(private val fragment: DetectionFragment):(String, Bundle) -> Unit{
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.onRateDialogShown()
    }
}
