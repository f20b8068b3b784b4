package subscription;

import com.cyridex.feature_subscription.domain.usecases.impl.GetSubscriptionsUseCaseImpl$invoke$$inlined$map$1;

import kotlinx.coroutines.flow.StateFlowImpl;

import app.subscription.tracking.SubscriptionAnalytics;
import kotlin.jvm.internal.Intrinsics;
import billing.BillingManager;
import subscriptionusecases.GetSubscriptionsUseCase;

/**
 * Supplies subscriptions as a flow mapped from the billing manager's state flow.
 */
public final class SubscriptionsFlowProvider implements GetSubscriptionsUseCase {

    public final BillingManager billingManager;
    public final SubscriptionAnalytics analyticsAdapter;

    public SubscriptionsFlowProvider(BillingManager billingManager, SubscriptionAnalytics analyticsAdapter) {
        Intrinsics.f(billingManager, "billingManager");
        Intrinsics.f(analyticsAdapter, "analyticsAdapter");
        this.billingManager = billingManager;
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final GetSubscriptionsUseCaseImpl$invoke$$inlined$map$1 invoke() {
        // Each call wraps the billing state flow in a new mapping flow. This provider is passed
        // along with it, so its fields are reachable from the mapping.
        StateFlowImpl stateFlow = billingManager.getSubscriptionsFlow();
        return new GetSubscriptionsUseCaseImpl$invoke$$inlined$map$1(stateFlow, this);
    }
}
