/*
 * Sends a "multi_image_delete" analytics event through the given AnalyticsHandler, with a "source"
 * property that carries the caller's string. The handler must be non-null when the object is
 * constructed.
 */
package app.analytics.delete;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsHandler;

import app.analytics.event.AnalyticsEvent;

public final class ErrorReporter {
   public final AnalyticsHandler analytics;

   public ErrorReporter(AnalyticsHandler analyticsManager) {
      Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
      this.analytics = analyticsManager;
   }

   public final void logDeleteSource(String source) {
      AnalyticsHandler analytics = this.analytics;
      AnalyticsEvent event = new AnalyticsEvent("multi_image_delete");
      event.addProperty("source", source);
      analytics.trackEvent(event);
   }
}
