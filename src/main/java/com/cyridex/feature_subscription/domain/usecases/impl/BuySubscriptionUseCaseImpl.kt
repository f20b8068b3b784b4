/*
 * Runs the billing flow for one subscription and returns its result unchanged. On success it sets
 * the "Subscription" tracking setting to "pro". A cancellation is logged at debug level and an
 * error at error level.
 */
package com.cyridex.feature_subscription.domain.usecases.impl

import app.subscription.tracking.SubscriptionAnalytics
import android.app.Activity
import billing.BillingManager
import billing.PurchaseResult
import com.cyridex.lib_billing.Subscription
import logging.Logger
import subscription.BuySubscriptionUseCase
import app.analytics.settings.TrackingSettings

internal class BuySubscriptionUseCaseImpl(
    private val billingManager: BillingManager,
    private val analyticsAdapter: SubscriptionAnalytics,
) : BuySubscriptionUseCase {
    override suspend fun invoke(
        activity: Activity,
        subscription: Subscription,
    ): PurchaseResult {
        val result = billingManager.launchBillingFlow(
            activity = activity,
            subscription = subscription,
        )

        // Each branch only logs or updates tracking settings; none changes the result returned
        // below.
        when (result) {
            is PurchaseResult.PurchaseSuccess -> {
                analyticsAdapter.analyticsManager.applySettings(TrackingSettings("Subscription", "pro"))
            }

            is PurchaseResult.PurchaseCancelled -> {
                Logger.d("Purchase cancelled")
            }

            is PurchaseResult.PurchaseError -> {
                Logger.error("Purchase failed")
            }
        }

        return result
    }
}
