/*
 * Sets the inclusive flag of the popUpTo used for subscription navigation.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import androidx.navigation.PopUpToBuilder
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel.ViewAction

/**
 * The action must be a ShowSubscriptionScreen, otherwise the cast throws ClassCastException.
 */
class SubscriptionPopUpTo(private val action: DetectionViewModel.ViewAction):(PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        // With false, popping stops at that destination and keeps it; with true it is removed too.
        it.inclusive = (action as ViewAction.ShowSubscriptionScreen).popUpToInclusive

    }
}
