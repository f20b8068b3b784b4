/*
 * Reports a subscription prompt's answer by comparing the value under the request key with the
 * positive-button constant. It does not clear the stored result.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle

/**
 * True only for a positive button; a missing or different value is reported as false.
 */
class SubscriptionScreenResultListener(private val fragment: DetectionFragment):(String, Bundle) -> Unit{
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.onSubscriptionResult(bundle[key] == DialogInterface.BUTTON_POSITIVE)
    }
}
