/*
 * A single-method interface that returns the SubscriptionScreen for the multi-count entry point.
 */
package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;

/**
 * The paywall to open, chosen from the config.
 */
public interface GetMultiCountSubscriptionScreenUseCase {
    SubscriptionScreen invoke();
}
