/*
 * Holds one user property together with the trackers it is meant for.
 */
package app.analytics.settings

import com.cyridex.analytics.AnalyticTracker

/**
 * A user property ([first] = name, [second] = value) for the given trackers.
 */
class TrackingSettings(
    event: String,
    payload: String,
    trackers: Array<AnalyticTracker> = arrayOf(AnalyticTracker.AMPLITUDE, AnalyticTracker.FIREBASE),
) {
    @JvmField
    val first: String = event

    @JvmField
    val second: String = payload

    /**
     * Copying into a set drops duplicate trackers and keeps later changes to the caller's array
     * from showing here.
     */
    @JvmField
    val trackers: Set<AnalyticTracker> = trackers.toSet()
}
