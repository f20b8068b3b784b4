package app.analytics.event

import app.analytics2.AnalyticsHandler

/**
 * Sends an event with no properties to the default trackers.
 */
fun logEvent(name: String, handler: AnalyticsHandler) = handler.trackEvent(AnalyticsEvent(name))
