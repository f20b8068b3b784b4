/*
 * Builds the NavOptions used when a ShowSubscriptionScreen action navigates. It sets popUpTo on
 * the current destination and leaves the inclusive flag to SubscriptionPopUpTo.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel

/**
 * Pops back to the destination that was current when the options were built, so the subscription
 * screen replaces or stacks on it.
 */
class SubscriptionNavOptions(private val fragment: DetectionFragment,
                                 private val action: DetectionViewModel.ViewAction):(NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        // With no current destination, no pop-up is set.
        val actionDestination = fragment.findNavController().currentDestination ?: return
        // With inclusive true the current screen is popped as well; with false it stays beneath
        // the subscription screen.
        it.popUpTo(actionDestination.id, SubscriptionPopUpTo(action))
    }
}
