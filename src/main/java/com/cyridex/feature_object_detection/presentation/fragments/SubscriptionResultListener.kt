/*
 * Handles the result the subscription screen returns. The view model learns whether the purchase
 * went through, which decides whether the blocked count runs or the special offer may appear.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

/**
 * The result is compared with RESULT_OK, unlike SubscriptionScreenResultListener, which expects a
 * dialog button value.
 */
class SubscriptionResultListener(private val value: DetectionFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing or non-OK value is reported as false.
        value.viewModel.onSubscriptionResult(bundle[requestKey] == Activity.RESULT_OK)
        // Clearing the stored result keeps it from being delivered again.
        value.clearFragmentResult("BaseSubscriptionFragment")
    }

}
