/*
 * Handles AppsFlyer conversion and attribution callbacks on behalf of an owning
 * AppsflyerAnalyticsTracker, using that owner's appsFlyer and context fields. Both failure
 * callbacks write an error log with the reason. A successful conversion is forwarded to
 * Qonversion, first as the AppsFlyer user id property and then as attribution data, and each entry
 * is logged. App-open attribution entries are only logged.
 */
package app.analytics3;

import kotlin.Unit;

import com.appsflyer.AppsFlyerConversionListener;
import com.qonversion.android.sdk.AttributionSource;
import com.qonversion.android.sdk.QUserProperties;
import com.qonversion.android.sdk.Qonversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerAttributionListener implements AppsFlyerConversionListener {

  public final AppsflyerAnalyticsTracker owner;

  public AppsFlyerAttributionListener(AppsflyerAnalyticsTracker tracker) {
    this.owner = tracker;
  }

  @Override
  public final void onConversionDataFail(final String str) {
    StringBuilder sb = new StringBuilder("onConversionDataFail: ");
    sb.append(str);

    Logger.tree.error(sb.toString());
  }


  @Override
  public final void onAttributionFailure(final String str) {
    StringBuilder sb = new StringBuilder("onAttributionFailure: ");
    sb.append(str);

    Logger.tree.error(sb.toString());
  }


  @Override
  public final void onConversionDataSuccess(Map<String, Object> conversionData) {
    // A null conversion map is rejected here with an exception, before anything is sent to
    // Qonversion.
    Intrinsics.checkNotNullParameter(
      conversionData,
      "data"
    );

    // String.valueOf turns a null UID into the text "null" rather than throwing.
    Qonversion.setProperty(
      QUserProperties.AppsFlyerUserId,
      String.valueOf(this.owner.appsFlyer.getAppsFlyerUID(this.owner.context))
    );

    Qonversion.attribution(
      conversionData,
      AttributionSource.AppsFlyer
    );

    AppsflyerAnalyticsTracker tracker = this.owner;
    Collection collection = new ArrayList(conversionData.size());
    for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
      StringBuilder sb = new StringBuilder("conversion_attribute:  ");
      sb.append(entry.getKey());
      sb.append(" = ");
      sb.append(entry.getValue());
      Logger.tree.d(sb.toString());
      // The UID is fetched and logged again on every pass, so a map with n entries produces n UID
      // lines.
      Logger.tree.d("conversion_attribute:  " + tracker.appsFlyer.getAppsFlyerUID(tracker.context));
      collection.add(Unit.INSTANCE);
    }
  }


  @Override
  public final void onAppOpenAttribution(Map<String, String> map) {
    // Unlike onConversionDataSuccess, a null map here is ignored silently.
    if (map == null) {
      return;
    }

    Collection collection = new ArrayList(map.size());
    for (Map.Entry<String, String> entry : map.entrySet()) {
      StringBuilder sb = new StringBuilder("appOpen_attribute: ");
      sb.append(entry.getKey());
      sb.append(" = ");
      sb.append(entry.getValue());
      Logger.tree.info(sb.toString());
      collection.add(Unit.INSTANCE);
    }
  }


}
