/*
 * Contracts for the multi-count feature: reading and setting the mode, the maximum count limit,
 * and whether to show the new-feature dialog. The dialog check suspends and takes a scope.
 */
package usecase

import kotlinx.coroutines.CoroutineScope

interface CheckMultiCountModeEnabledUseCase {
    operator fun invoke(): Boolean
}

interface SetMultiCountModeEnabledUseCase {
    operator fun invoke(enabled: Boolean)
}

interface GetMultiCountModeEnabledUseCase {
    operator fun invoke(): Boolean
}

interface GetMultiCountMaxLimitUseCase {
    operator fun invoke(): Long
}

interface CheckShowNewFeatureMultiCountDialogUseCase {
    suspend operator fun invoke(scope: CoroutineScope): Boolean
}
