/*
 * A fragment result callback that checks the dataset permission once the dialog returns.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle

/**
 * Denial is reported only when the view model holds no permission, no matter which button was
 * pressed.
 */
class DatasetPermissionResultListener(private val fragment: DetectionFragment):(String, Bundle) -> Unit{
    override fun invoke(key: String, bundle: Bundle) {
        // Neither the key nor the bundle is read, and when the permission is granted the call does
        // nothing.
        fragment.viewModel.run {
            // the view model's own permission state decides, not the dialog result
            if (hasDatasetPermission().not()) onDatasetPermissionDenied()
        }
    }
}
