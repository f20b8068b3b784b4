package app.analytics5;

import app.analytics2.AnalyticsHandler;

import ei.f_2;

/**
 * Holds the handler that RateViewModel reaches through analyticsAdapter.analytics.
 */
public final class AnalyticsAdapter {
    public final AnalyticsHandler analytics;

    public AnalyticsAdapter(AnalyticsHandler analyticsManager) {
        f_2.f(analyticsManager, "analyticsManager");
        this.analytics = analyticsManager;
    }
}
