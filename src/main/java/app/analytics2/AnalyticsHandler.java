/*
 * Contract for sending analytics events and applying tracking settings to trackers.
 */
package app.analytics2;

import app.analytics.event.AnalyticsEvent;
import app.analytics.settings.TrackingSettings;

public interface AnalyticsHandler {

    void trackEvent(AnalyticsEvent analyticsEvent);


    void applySettings(TrackingSettings trackingSettings);
}
