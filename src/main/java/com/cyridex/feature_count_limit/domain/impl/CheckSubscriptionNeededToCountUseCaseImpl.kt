package com.cyridex.feature_count_limit.domain.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import subscription.CheckHasSubscriptionUseCase
import app.callbacks2.LongSupplier
import app.callbacks2.ModelSupplier
import app.callbacks2.PermissionChecker

internal class CheckSubscriptionNeededToCountUseCaseImpl(
    private val getFreeCountsUseCase: LongSupplier,
    private val getTotalCountsUseCase: ModelSupplier,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
) : PermissionChecker {

    /**
     * Returns true only when free counts are used up and the user has no subscription. Example:
     * free 10, total 10 gives a subscription check; total 9 returns false at once.
     */
    override suspend fun checkPermission(scope: CoroutineScope): Boolean {
        val free = getFreeCountsUseCase()
        val total = getTotalCountsUseCase().value

        // Still within the free allowance
        if (total < free) {
            return false
        }

        // first suspends until the subscription flow emits its first value, then returns that
        // value.
        return !checkHasSubscriptionUseCase()
            .first()
    }
}
