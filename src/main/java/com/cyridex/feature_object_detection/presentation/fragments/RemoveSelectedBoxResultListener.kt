/*
 * Passes the answer of the remove-selected-boxes dialog to the view model, together with the index
 * of the shown image page. On confirmation the view model removes the boxes marked on that page;
 * otherwise it cancels their removal.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.app.Activity
import android.os.Bundle

/**
 * Reports whether the result for the currently shown page was confirmed or rejected.
 */
class RemoveSelectedBoxResultListener(private val value: DetectionFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The page index is read when the result arrives, not when the listener was registered.
        val index = value.binding.imagesViewPager.currentItem
        // Any value other than RESULT_OK, including a missing one, counts as a rejection.
        if (bundle.get(requestKey) == Activity.RESULT_OK) {
            value.viewModel.onResultConfirmed(index)
        } else {
            value.viewModel.onResultRejected(index)
        }
    }

}
