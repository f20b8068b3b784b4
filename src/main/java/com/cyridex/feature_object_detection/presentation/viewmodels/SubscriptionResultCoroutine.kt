/*
 * Reacts to a subscription result: on success it re-runs onImageParamsChanged with the stored
 * parameters, if any, and on failure it shows or hides the special offer.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.logEvent

internal class SubscriptionResultCoroutine(
    private val success: Boolean,
    private val viewModel: DetectionViewModel
) {
    suspend operator fun invoke() {
        if (success) {
            viewModel.viewState.value.parameters?.let(viewModel::onImageParamsChanged)
        } else {
            // The show event is logged only on the branch that shows the offer.
            val reducer = if (viewModel.specialOfferChecker.isShowSpecialOfferNotification()) {
                logEvent("special_offer_notif_show", viewModel.specialOfferAnalytics.analyticsHandler)
                SpecialOfferShownUpdate
            } else {
                SpecialOfferHideReducer
            }
            viewModel.updateState(reducer)
        }
    }
}
