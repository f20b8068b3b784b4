/*
 * Sends analytics to Firebase through a FirebaseAnalytics instance obtained once per tracker.
 * trackEvent copies the properties tagged for FIREBASE into a Bundle as strings and logs them
 * under the event name. setUserProperty passes one name/value pair straight through.
 */
package app.analytics3;

import android.content.Context;
import android.os.Bundle;

import app.analytics.event.AnalyticsEvent;
import app.analytics.settings.TrackingSettings;

import com.cyridex.analytics.AnalyticTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

  public final FirebaseAnalytics firebase;

  public FirebaseAnalyticsTracker(Context context) {
    FirebaseAnalytics firebaseAnalyticsGetInstance = FirebaseAnalytics.getInstance(context);
    // Throws if getInstance returns null, so firebase is never null once construction succeeds.
    Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsGetInstance, "getInstance(context)");
    this.firebase = firebaseAnalyticsGetInstance;
  }

  @Override
  public void trackEvent(AnalyticsEvent analyticsEvent) {
    FirebaseAnalytics firebaseAnalytics = this.firebase;
    String eventName = analyticsEvent.name;
    Map<String, String> properties = analyticsEvent
      .getPropertiesForTracker(AnalyticTracker.FIREBASE);

    // An event with no FIREBASE properties is still logged, with an empty Bundle.
    Bundle bundle = new Bundle();
    Iterator<Map.Entry<String, String>> it = properties.entrySet().iterator();

    while (it.hasNext()) {
      Map.Entry<String, String> next = it.next();
      bundle.putString(next.getKey(), next.getValue());
    }

    firebaseAnalytics.logEvent(eventName, bundle);
  }

  @Override
  public AnalyticTracker getTracker() {
    return AnalyticTracker.FIREBASE;
  }

  @Override
  public void setUserProperty(TrackingSettings trackingSettings) {
    FirebaseAnalytics firebaseAnalytics = this.firebase;
    // There is no catch here, so a non-String pair element surfaces as a ClassCastException to the
    // caller.
    String analyticsProperty = (String) trackingSettings.first;
    String value = (String) trackingSettings.second;
    firebaseAnalytics.setUserProperty(analyticsProperty, value);
  }
}
