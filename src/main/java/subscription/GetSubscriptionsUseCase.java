/*
 * Returns a Flow, so callers collect SubscriptionsState updates rather than one snapshot.
 */
package subscription;

import billing.SubscriptionsState;
import kotlinx.coroutines.flow.Flow;

/**
 * The subscriptions the billing manager holds, as they load.
 */
public interface GetSubscriptionsUseCase {
    Flow<SubscriptionsState> invoke();
}
