package com.cyridex.feature_object_detection.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle

/**
 * Denial is reported only when the view model holds no permission, no matter which button was
 * pressed.
 */
class DetectionFragmentOnAction5(private val fragment: DetectionFragment):(String, Bundle) -> Unit{
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.run {
            // the dialog result is read but not used; the view model's own permission state decides
            val allowMelsaTro = (bundle[key] == DialogInterface.BUTTON_POSITIVE)
            if (hasDatasetPermission().not()) onDatasetPermissionDenied()
        }
    }
}
