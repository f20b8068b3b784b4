package takephotoanalytics

import app.analytics2.AnalyticsHandler

/** The camera screen's analytics: its events go to this handler. */
class TakePicAnalyticsAdapter(val analyticsHandler: AnalyticsHandler)
