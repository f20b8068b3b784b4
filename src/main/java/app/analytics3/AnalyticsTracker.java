/*
 * A common contract for analytics backends: log an event, set one user property, and report which
 * AnalyticTracker the backend represents.
 */
package app.analytics3;

import app.analytics.event.AnalyticsEvent;
import app.analytics.settings.TrackingSettings;

import com.cyridex.analytics.AnalyticTracker;

public interface AnalyticsTracker {

  void trackEvent(AnalyticsEvent analyticsEvent);

  AnalyticTracker getTracker();

  void setUserProperty(TrackingSettings trackingSettings);
}
