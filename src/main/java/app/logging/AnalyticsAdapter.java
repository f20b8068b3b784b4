package app.logging;

import androidx.activity.k_2;

import ei.f_2;

import app.analytics2.AnalyticsHandler;

public final class AnalyticsAdapter {

    public final AnalyticsHandler analytics;

    public AnalyticsAdapter(AnalyticsHandler analyticsManager) {
        f_2.f(analyticsManager, "analyticsManager");
        this.analytics = analyticsManager;
    }

    /**
     * Only the event name and the handler are passed on, so no properties are attached.
     */
    public final void logEvent(String eventName) {
        k_2.k(eventName, this.analytics);
    }
}
