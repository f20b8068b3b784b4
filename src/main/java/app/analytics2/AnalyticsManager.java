/*
 * Routes analytics events and tracking settings to the registered trackers whose kind they name.
 * Both trackEvent and applySettings walk the tracker kinds listed on their input and look each one
 * up in the tracker list with findTracker. Kinds that have no registered tracker are skipped
 * without error.
 */
package app.analytics2;

import app.analytics.event.AnalyticsEvent;
import app.analytics.settings.TrackingSettings;
import app.analytics3.AnalyticsTracker;
import logging.Logger;

import com.cyridex.analytics.AnalyticTracker;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager implements AnalyticsHandler {

    public final List<AnalyticsTracker> trackers;

    public AnalyticsManager(List<? extends AnalyticsTracker> trackers) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // which trackers are found.
        this.trackers = (List<AnalyticsTracker>) trackers;
    }

    @Override
    public final void trackEvent(AnalyticsEvent analyticsEvent) {
        Logger.tree.d("AnalyticsManager", "trackEvent: " + analyticsEvent);
        for (AnalyticTracker tracker : analyticsEvent.trackers) {
            AnalyticsTracker trackerEntity = findTracker(tracker);
            if (trackerEntity != null) {
                trackerEntity.trackEvent(analyticsEvent);
            }
        }
    }

    // Returns the first registered tracker of the given kind, or null if none is registered.
    public final AnalyticsTracker findTracker(AnalyticTracker tracker) {
        for (Object Element : trackers) {
            // Kinds are compared by reference; if two trackers share a kind, only the earlier one
            // in the list ever receives calls.
            if (((AnalyticsTracker) Element).getTracker() == tracker) {
                return (AnalyticsTracker) Element;
            }
        }
        return null;
    }

    @Override
    public final void applySettings(TrackingSettings trackingSettings) {
        for (AnalyticTracker tracker : ((Set<AnalyticTracker>) trackingSettings.trackers)) {
            AnalyticsTracker trackerEntity = findTracker(tracker);
            if (trackerEntity != null) {
                trackerEntity.setUserProperty(trackingSettings);
            }
        }
    }
}
