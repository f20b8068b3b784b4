/*
 * Builds subscription analytics events and hands them to an AnalyticsHandler. The two log methods
 * fix the event name and delegate to track. track maps the placement to a name, attaches the
 * placement, the screen id and at most one extra property, then sends the event. Events for
 * placements outside the four mapped ordinals are dropped before any event is built.
 */
package app.subscription.tracking;

import com.cyridex.feature_subscription.domain.models.Placement;

import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAnalytics {

    public final AnalyticsHandler analyticsManager;

    public SubscriptionAnalytics(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    public final void logProductTap(String screenId, Placement placement, String productId) {
        track(screenId, placement, "subscription_tap_product", new Pair<>("product_id", productId));
    }

    public final void logSubscriptionDone(String screenId, Placement placement) {
        track(screenId, placement, "subscription_done", null);
    }

    public final void track(String screenId, Placement placement, String eventName, Pair<String, String> property) {
        // Placements without an analytics name are not tracked
        String placementName;
        // The mapping goes by enum ordinal, so reordering the Placement constants changes the
        // names sent: 0 gives onboarding, 1 count_limit, 2 special_offer and 3 multi_count. For
        // example, ordinal 1 with screen id s produces placement=count_limit, id=s.
        int ordinal = placement.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                    placementName = "multi_count";
                } else {
                    placementName = "special_offer";
                }
            } else {
                placementName = "count_limit";
            }
        } else {
            placementName = "onboarding";
        }
        AnalyticsEvent event = new AnalyticsEvent(eventName);
        event.addProperty("placement", placementName);
        event.addProperty("id", screenId);
        // Only logProductTap supplies an extra pair (product_id); logSubscriptionDone passes null,
        // so no third property is added.
        if (property != null) {
            event.addProperty((String) property.getFirst(), (String) property.getSecond());
        }
        this.analyticsManager.trackEvent(event);
    }
}
