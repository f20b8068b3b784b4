/*
 * Sends the special offer banner's hide event to the analytics handler, tagged with whether the
 * banner was modal.
 */
package specialofferanalytics

import app.analytics.event.AnalyticsEvent
import app.analytics2.AnalyticsHandler

/**
 * The special offer banner's analytics: its events go to this handler.
 */
class OverlayRenderer(val analyticsHandler: AnalyticsHandler) {
    /** The banner went away: swiped off or tapped through (modal), or its countdown ran out. */
    fun setHidden(isModal: Boolean) {
        // The flag goes out as the text "true" or "false".
        analyticsHandler.trackEvent(AnalyticsEvent("special_offer_notif_hide").also { it.addProperty("is_modal", isModal.toString()) })
    }
}
