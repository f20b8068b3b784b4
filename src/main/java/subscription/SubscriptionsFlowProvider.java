/*
 * Builds the subscriptions flow from the billing manager's subscription state.
 */
package subscription;

import com.cyridex.feature_subscription.domain.usecases.impl.GetSubscriptionsInlinedMap;

import billing.SubscriptionsState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.subscription.tracking.SubscriptionAnalytics;
import kotlin.jvm.internal.Intrinsics;
import billing.BillingManager;

public final class SubscriptionsFlowProvider implements GetSubscriptionsUseCase {

    public final BillingManager billingManager;
    public final SubscriptionAnalytics analyticsAdapter;

    public SubscriptionsFlowProvider(BillingManager billingManager, SubscriptionAnalytics analyticsAdapter) {
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        this.billingManager = billingManager;
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final Flow<SubscriptionsState> invoke() {
        StateFlow<SubscriptionsState> stateFlow = billingManager.getSubscriptionsState();
        // Each call wraps the state flow in a new GetSubscriptionsInlinedMap and passes this
        // provider along with it; collectors receive the wrapper's emissions rather than the raw
        // state flow.
        return new GetSubscriptionsInlinedMap(stateFlow, this);
    }
}
