/*
 * Turns the subscription state stream into a yes/no stream. Initial maps to false, and a loaded
 * state maps to its hasSubscription flag.
 */
package com.cyridex.feature_subscription.domain.usecases.impl

import billing.SubscriptionsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import subscription.CheckHasSubscriptionUseCase
import subscription.GetSubscriptionsUseCase

internal class CheckHasSubscriptionUseCaseImpl(
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
) : CheckHasSubscriptionUseCase {
    override suspend fun invoke(): Flow<Boolean> {
        // Every state from the source is mapped, so the output can move from false to true once
        // loading completes.
        return getSubscriptionsUseCase().map { state ->
            when (state) {
                is SubscriptionsState.Initial -> false
                is SubscriptionsState.SubscriptionsLoaded -> state.hasSubscription
            }
        }
    }
}
