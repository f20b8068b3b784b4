/*
 * Turns a request to open a subscription screen, delivered as a fragment result, into navigation.
 * It reads the screen and placement from the result bundle, repacks them as destination arguments
 * and navigates to the screen's own graph. It then clears the stored result.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import androidx.fragment.app.clearFragmentResult

/**
 * Opens the subscription screen named in the bundle, passing its code and placement.
 */
class OpenSubscriptionScreenListener(private val value: DetectionFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing or wrong-typed entry makes this cast throw before navigation is attempted.
        val subscriptionScreen =
            bundle.getSerializable("KEY_SUBSCRIPTION_SCREEN") as SubscriptionScreen
        val placement = bundle.getSerializable("KEY_PLACEMENT") as Placement

        val navController = value.findNavController()
        // The destination gets the screen's code rather than the enum value, and the placement
        // object itself.
        val args = bundleOf(
            "KEY_ARG_SCREEN_ID" to subscriptionScreen.code,
            "KEY_ARG_PLACEMENT" to placement
        )
        // IllegalArgumentException from navigate is swallowed, so the result is cleared whether or
        // not navigation happened.
        try {
            // Null nav options: no pop-up or animation is applied here.
            navController.navigate(subscriptionScreen.navGraphId, args, null)
        } catch (e: IllegalArgumentException) {
            // navigation failures are ignored
        }
        value.clearFragmentResult("OPEN_SUBSCRIPTION_SCREEN_KEY")
    }

}
