/*
 * Decides whether the multi-count feature dialog should be shown. It returns false when
 * multi-count mode is already enabled; otherwise it returns the first subscription state the flow
 * emits.
 */
package com.cyridex.feature_multi_count.domain.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import repository.MultiCountModeRepository
import subscription.CheckHasSubscriptionUseCase
import usecase.CheckShowNewFeatureMultiCountDialogUseCase

class CheckShowNewFeatureMultiCountDialogUseCaseImpl(
    private val multiCountModeRepository: MultiCountModeRepository,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
) : CheckShowNewFeatureMultiCountDialogUseCase {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // This check runs first, so the subscription flow is never collected while the mode is on.
        if (multiCountModeRepository.isMultiCountModeEnabled()) {
            return false
        }

        // Snapshot the current subscription state within the given scope
        val hasSubscription = checkHasSubscriptionUseCase().first()
        return hasSubscription
    }
}
