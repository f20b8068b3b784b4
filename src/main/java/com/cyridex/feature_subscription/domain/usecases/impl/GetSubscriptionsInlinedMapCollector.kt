/*
 * Wraps a downstream collector so each subscription state is reported before it is forwarded. A
 * loaded state sets the "Subscription" tracking setting to "pro" or "free" from hasSubscription,
 * and any other state is logged as a loading error.
 */
package com.cyridex.feature_subscription.domain.usecases.impl

import billing.SubscriptionsState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import subscription.SubscriptionsFlowProvider
import app.analytics.settings.TrackingSettings

class GetSubscriptionsInlinedMapCollector(
    private val param: FlowCollector<SubscriptionsState>,
    private val typeSource: SubscriptionsFlowProvider,
) : FlowCollector<SubscriptionsState> {
    override suspend fun emit(value: SubscriptionsState) {
        when (value) {
            is SubscriptionsState.SubscriptionsLoaded -> {
                typeSource.analyticsAdapter.analyticsManager.applySettings(
                    TrackingSettings("Subscription", if (value.hasSubscription) "pro" else "free"),
                )
            }

            else -> {
                Logger.error("Error loading subscriptions")
            }
        }

        // Every value is forwarded, non-loaded ones included, and only after the analytics step,
        // so downstream sees the source's full sequence.
        param.emit(value)
    }
}
