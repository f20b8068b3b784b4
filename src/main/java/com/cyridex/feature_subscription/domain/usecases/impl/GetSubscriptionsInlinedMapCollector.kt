package com.cyridex.feature_subscription.domain.usecases.impl

import billing.SubscriptionsState
import kotlinx.coroutines.flow.FlowCollector
import ql.a_2
import subscriptions.SubscriptionsDeps
import tracking.TrackingSettings

class GetSubscriptionsInlinedMapCollector(
    private val param: FlowCollector<SubscriptionsState>,
    private val typeSource: SubscriptionsDeps,
) : FlowCollector<SubscriptionsState> {
    /**
     * Every value is forwarded downstream, including states that only produce an error log.
     */
    override suspend fun emit(value: SubscriptionsState) {
        when (value) {
            is SubscriptionsState.SubscriptionsLoaded -> {
                // Tracks "pro" or "free" from the loaded state, so the property follows every
                // reload.
                typeSource.analyticsAdapter.tracker.setProperty(
                    TrackingSettings("Subscription", if (value.hasSubscription) "pro" else "free"),
                )
            }

            else -> {
                // Any state other than loaded, including the initial state, is logged as a loading
                // error.
                a_2.a.b("Error loading subscriptions")
            }
        }

        param.emit(value)
    }
}
