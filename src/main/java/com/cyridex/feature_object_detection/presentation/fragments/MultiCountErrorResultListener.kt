/*
 * Handles the answer of the multi-count error dialog. A positive button lets the view model drop
 * the failed image and carry on, and anything else pops the whole detection navigation graph.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.countthis.count.things.counting.template.counter.R

/**
 * Positive button confirms the multi-count error; any other result, including a missing key,
 * leaves the detection graph entirely.
 */
class MultiCountErrorResultListener(private val fragment: DetectionFragment):(String, Bundle) -> Unit{
    override fun invoke(key: String, bundle: Bundle) {
        // The answer is read under a fixed key, not under the key passed in.
        if (bundle["ErrorMultiCountDialog"] == DialogInterface.BUTTON_POSITIVE) {
            fragment.viewModel.onMultiCountErrorConfirmed()
        } else {
            fragment.findNavController().popBackStack(
                R.id.feature_object_detection_navigation_graph,
                true
            )
        }
    }
}
