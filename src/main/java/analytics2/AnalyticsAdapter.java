/*
 * Turns a bare event name into an AnalyticsEvent and hands it to the handler, which is fixed at
 * construction and null-checked there.
 */
package analytics2;

import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAdapter {

    public final AnalyticsHandler analyticsManager;

    public AnalyticsAdapter(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    /**
     * Builds a new event object on every call and passes the name through unchanged.
     */
    public final void trackEvent(String eventName) {
        AnalyticsEvent event = new AnalyticsEvent(eventName);
        analyticsManager.trackEvent(event);
    }
}
