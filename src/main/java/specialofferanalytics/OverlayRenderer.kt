package specialofferanalytics

import app.analytics2.AnalyticsHandler

/**
 * The special offer banner's analytics: its events go to this handler.
 */
class OverlayRenderer(val analyticsHandler: AnalyticsHandler)
