/*
 * Wraps an analytics handler, rejecting null at construction, and forwards named events to it
 * through a shared Kotlin logging function.
 */
package app.logging;

import app.analytics.event.LogEventKt;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsHandler;

public final class AnalyticsAdapter {

    public final AnalyticsHandler analytics;

    public AnalyticsAdapter(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analytics = analyticsManager;
    }

    public final void logEvent(String eventName) {
        LogEventKt.logEvent(eventName, this.analytics);
    }
}
