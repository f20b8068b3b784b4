package com.cyridex.feature_subscription.domain.usecases.impl

import billing.SubscriptionsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription.SubscriptionsFlowProvider

// Passes every subscription state of the source on, reporting it to analytics first.
class GetSubscriptionsInlinedMap(
    private val source: Flow<SubscriptionsState>,
    private val param: SubscriptionsFlowProvider,
) : Flow<SubscriptionsState> {
    /**
     * Each state is reported to analytics before the downstream collector receives it.
     */
    override suspend fun collect(collector: FlowCollector<SubscriptionsState>) {
        source.collect(GetSubscriptionsInlinedMapCollector(collector, param))
    }
}
