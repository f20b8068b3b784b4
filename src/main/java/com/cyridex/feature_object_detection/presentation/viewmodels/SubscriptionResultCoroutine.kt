package com.cyridex.feature_object_detection.presentation.viewmodels

import androidx.activity.k_2

internal class SubscriptionResultCoroutine(
    private val success: Boolean,
    private val viewModel: DetectionViewModel
) {
    suspend operator fun invoke() {
        // On success detection runs again; otherwise the special offer may be shown instead.
        if (success) {
            viewModel.networkCeDetectionUseCase()
        } else {
            val reducer = if (viewModel.specialOfferChecker.check()) {
                // The show event is logged only when the checker passes.
                k_2.k("special_offer_notif_show", viewModel.specialOfferAnalytics.analyticsManager)
                CheckSpecialOfferShown
            } else {
                CheckSpecialOfferHidden
            }
            viewModel.updateState(reducer)
        }
    }
}
