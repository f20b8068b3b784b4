/*
 * Holds the analytics handler passed at construction, rejecting null through a Kotlin parameter
 * check, so callers can reach it.
 */
package app.analytics5;

import app.analytics2.AnalyticsHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAdapter {
    public final AnalyticsHandler analytics;

    public AnalyticsAdapter(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analytics = analyticsManager;
    }
}
