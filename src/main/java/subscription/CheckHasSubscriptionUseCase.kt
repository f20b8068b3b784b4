/*
 * Suspends to obtain a Flow, which callers then collect for ownership values.
 */
package subscription

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user owns a subscription; false until the subscriptions have loaded.
 */
interface CheckHasSubscriptionUseCase {
    suspend operator fun invoke(): Flow<Boolean>
}
