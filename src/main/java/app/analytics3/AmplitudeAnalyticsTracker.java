/*
 * Sends analytics to Amplitude through a single configured client. The constructor must run first,
 * because it initializes that client and stores it for trackEvent and setUserProperty. trackEvent
 * keeps only the scalar and array properties tagged for AMPLITUDE and logs them as one JSON
 * object, or logs the bare event name when none apply. Any throwable from either method, including
 * the checked JSONException, is rethrown unchanged through rethrowUnchecked.
 */
package app.analytics3;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import android.app.Application;

import app.analytics.event.AnalyticsEvent;
import app.analytics.settings.TrackingSettings;

import com.cyridex.analytics.AnalyticTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AmplitudeAnalyticsTracker implements AnalyticsTracker {

  /**
   * The client is fully configured before this assignment, so both tracking methods always see an
   * initialized client.
   */
  public final AmplitudeClient amplitude;

  public AmplitudeAnalyticsTracker(Application application, String apiKey) {
    // One client is shared by every construction.
    AmplitudeClient amplitudeClient = Amplitude.getInstance();

    // initialize has to run before the foreground, session and logging settings that follow are
    // applied to the same client.
    amplitudeClient.initialize(application,
        apiKey);

    amplitudeClient.enableForegroundTracking(application);

    amplitudeClient.trackSessionEvents(false);

    amplitudeClient.enableLogging(false);
    amplitudeClient.setLogLevel(2);

    this.amplitude = amplitudeClient;

    Logger.tree.d(
      "AmplitudeTracker",
      "Amplitude initialized!"
    );
  }


  /**
   * Returns the same AMPLITUDE constant that trackEvent uses to pick which event properties belong
   * to this backend.
   */
  @Override
  public AnalyticTracker getTracker() {
    return AnalyticTracker.AMPLITUDE;
  }

  @Override
  public void setUserProperty(TrackingSettings trackingSettings) {
    try {
      AmplitudeClient client = this.amplitude;
      // Both halves of the pair are cast to String; a non-String value throws ClassCastException,
      // which the catch rethrows as is.
      String analyticsProperty = (String) trackingSettings.first;
      String value = (String) trackingSettings.second;
      JSONObject userProperties = new JSONObject();

      userProperties.put(analyticsProperty, value);

      // An empty property object sends nothing; the client validates each property.
      client.setUserProperties(userProperties);
    } catch (Throwable throwable) {
      // Writing throw here lets the compiler treat the catch as ending the method, even though
      // rethrowUnchecked itself never returns.
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  public void trackEvent(AnalyticsEvent analyticsEvent) {
    try {
      AnalyticTracker analyticTracker = AnalyticTracker.AMPLITUDE;
      Map<String, String> propertiesForTracker = analyticsEvent.getPropertiesForTracker(analyticTracker);
      LinkedHashMap<String, Set<AnalyticTracker>> propertyTrackers = analyticsEvent.propertyTrackers;

      LinkedHashMap<String, Set<AnalyticTracker>> trackedProperties = new LinkedHashMap<>();
      // Keeps only the property names whose tracker set contains AMPLITUDE, preserving the
      // insertion order of the LinkedHashMap.
      for (Map.Entry<String, Set<AnalyticTracker>> entry : propertyTrackers.entrySet()) {
        if (entry.getValue().contains(analyticTracker)) {
          trackedProperties.put(entry.getKey(), entry.getValue());
        }
      }
      ArrayList<String> propertyNames = new ArrayList<>(trackedProperties.size());
      for (Map.Entry<String, Set<AnalyticTracker>> entry2 : trackedProperties.entrySet()) {
        propertyNames.add(entry2.getKey());
      }
      LinkedHashMap<String, String[]> arrayValues = new LinkedHashMap<>();
      Iterator<String> it = propertyNames.iterator();

      while (it.hasNext()) {
        String str = it.next();
        // Array properties are sent only when their name is also tagged for AMPLITUDE; for
        // example, tags {a:{AMPLITUDE}, b:{FIREBASE}} with arrays for a and b yield arrayValues
        // {a}.
        if (analyticsEvent.arrayProperties.containsKey(str)) {
          arrayValues.put(str, analyticsEvent.arrayProperties.get(str));
        }
      }
      // With no scalar and no array properties, the event is logged by name alone rather than with
      // an empty JSON object.
      if (propertiesForTracker.isEmpty()
        && arrayValues.isEmpty()) {

        this.amplitude.logEvent(
          analyticsEvent.name
        );

      } else {

        AmplitudeClient client = this.amplitude;
        String eventType = analyticsEvent.name;
        JSONObject eventProperties = new JSONObject();
        for (Map.Entry<String, String> entry3 : propertiesForTracker.entrySet()) {
          eventProperties.put(entry3.getKey(), entry3.getValue());
        }

        // Array values are put after the scalar ones, so an array with the same name as a scalar
        // replaces it in the JSON object.
        for (String name : arrayValues.keySet()) {
          String[] items = arrayValues.get(name);
          // A name mapped to a null array is skipped instead of being sent as an empty JSONArray.
          if (items != null) {
            JSONArray jsonArray = new JSONArray();
            for (String item : items) {
              jsonArray.put(item);
            }
            eventProperties.put(name, jsonArray);
          }
        }
        client.logEvent(
          eventType,
          eventProperties
        );

      }

      Logger.tree.info(
        "AmplitudeTracker",
        "trackEvent: event=" + analyticsEvent
      );
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // Rethrows checked exceptions such as JSONException without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is erased at run time, so this cast performs no check and the original throwable
    // propagates unchanged.
    throw (T) thrown;
  }
}
