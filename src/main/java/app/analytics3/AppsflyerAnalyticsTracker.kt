/*
 * AnalyticsTracker that forwards events and user properties to the AppsFlyer SDK singleton, which
 * it configures and starts as soon as it is constructed.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import app.analytics.event.AnalyticsEvent
import app.analytics.settings.TrackingSettings
import com.appsflyer.AppsFlyerLib
import com.cyridex.analytics.AnalyticTracker

/**
 * Sends events to AppsFlyer; its attribution data goes on through AppsFlyerAttributionListener.
 */
class AppsflyerAnalyticsTracker(
    application: Application,
    devKey: String,
    appId: String,
) : AnalyticsTracker {

    @JvmField
    val context: Context = application

    @JvmField
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * The app id is set before init and start. Building another tracker runs these calls again on
     * the same singleton instance.
     */
    init {
        appsFlyer.setAppId(appId)
        appsFlyer.init(devKey, AppsFlyerAttributionListener(this), application)
        appsFlyer.start(application)
    }

    override fun getTracker(): AnalyticTracker = AnalyticTracker.APPSFLYER

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        // Only the event properties selected for APPSFLYER are sent.
        appsFlyer.logEvent(context, analyticsEvent.name, analyticsEvent.getPropertiesForTracker(AnalyticTracker.APPSFLYER))
    }

    override fun setUserProperty(trackingSettings: TrackingSettings) {
        // Each call passes a one-entry map holding this property's name and value.
        appsFlyer.setAdditionalData(mapOf(trackingSettings.first to trackingSettings.second))
    }
}
