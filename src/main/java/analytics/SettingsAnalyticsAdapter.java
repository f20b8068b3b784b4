/*
 * Turns a settings switch change into an analytics event and passes it to the single handler
 * supplied at construction.
 */
package analytics;

import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * The settings screen's analytics: its events go to the handler's default trackers.
 */
public final class SettingsAnalyticsAdapter {

    public final AnalyticsHandler analyticsManager;

    public SettingsAnalyticsAdapter(AnalyticsHandler analyticsManager) {
        // A null handler fails here, naming the parameter, rather than at the first event.
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    /**
     * Sends the data-collection switch's new position.
     */
    public final void sendMelsaTroSwitched(boolean enabled) {
        AnalyticsEvent event = new AnalyticsEvent("settings_dataset_switch");
        // The property is sent as the text "true" or "false".
        event.addProperty("enabled", String.valueOf(enabled));
        this.analyticsManager.trackEvent(event);
    }
}
