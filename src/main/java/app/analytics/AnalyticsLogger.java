/*
 * Builds named analytics events with string properties and hands each one to the injected
 * AnalyticsHandler, one event per call.
 */
package app.analytics;

import app.analytics.event.AnalyticsEvent;

import app.analytics2.AnalyticsHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {

    /**
     * Receives every event built here; it is set once in the constructor and never replaced.
     */
    public final AnalyticsHandler analyticsManager;

    public AnalyticsLogger(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    /**
     * Sends "Finish_count_objects" with four properties, and only objType is checked for null; the
     * count is stored as decimal text, so 12 becomes "12".
     */
    public final void logFinishCountObjects(String result, int count, String objType, String mode) {
        Intrinsics.checkNotNullParameter(objType, "objType");
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("Finish_count_objects");
        analyticsEvent.addProperty("number_of_objects", String.valueOf(count));
        analyticsEvent.addProperty("result", result);
        analyticsEvent.addProperty("obj_type", objType);
        analyticsEvent.addProperty("mode", mode);
        this.analyticsManager.trackEvent(analyticsEvent);
    }

    /**
     * Sends "Sample_detected" with the result and the time as decimal text, so 1500L becomes
     * "1500".
     */
    public final void logSampleDetected(String result, long time) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("Sample_detected");
        analyticsEvent.addProperty("result", result);
        analyticsEvent.addProperty("time", String.valueOf(time));
        this.analyticsManager.trackEvent(analyticsEvent);
    }
}
