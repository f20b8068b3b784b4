/*
 * Holds one named analytics event with string properties, string-array properties and the trackers
 * each string property goes to. addProperty stores a value and records the event's trackers under
 * that key, and getPropertiesForTracker reads that record back to pick the values for one tracker.
 * toString renders all of it as readable text.
 */
package app.analytics.event

import com.cyridex.analytics.AnalyticTracker

class AnalyticsEvent(
        @JvmField val name: String,
        vararg trackers: AnalyticTracker
) {
    /**
     * Duplicate trackers passed in the varargs collapse into one entry.
     */
    @JvmField val trackers: Set<AnalyticTracker> = trackers.toSet()
    @JvmField val properties = LinkedHashMap<String, String>()
    @JvmField val arrayProperties = LinkedHashMap<String, Array<String>>()
    // Which trackers each property is sent to
    @JvmField val propertyTrackers = LinkedHashMap<String, MutableSet<AnalyticTracker>>()

    /**
     * With no trackers given, the event goes to FIREBASE and AMPLITUDE.
     */
    constructor(name: String) : this(name, AnalyticTracker.FIREBASE, AnalyticTracker.AMPLITUDE)

    fun addProperty(propertyName: String, propertyValue: String) {
        properties[propertyName] = propertyValue
        // Re-adding a key overwrites its value but keeps its existing tracker set, merging the
        // event's trackers into it.
        propertyTrackers.getOrPut(propertyName) {
            LinkedHashSet()
        }.addAll(trackers)
    }

    fun getPropertiesForTracker(tracker: AnalyticTracker): Map<String, String> {
        // A key is returned only if its tracker set contains the tracker and properties still
        // holds a value for it. Array properties are never returned here, and order follows
        // insertion into propertyTrackers.
        return propertyTrackers
                .filterValues { it.contains(tracker) }
                .keys
                .filter { properties.containsKey(it) }
                .associate { it to properties.getValue(it) }
    }

    override fun toString(): String {
        val propString = StringBuilder("[ ")
                .apply {
                    properties.forEach {
                        append("\"${it.key}\"=\"${it.value}\" ")
                    }
                }.append("]")
        val arrayPropString = StringBuilder("[ ")
                .apply {
                    arrayProperties.forEach {
                        append("\"${it.key}\":[")
                        it.value.forEach {
                            append("\"$it\" ")
                        }
                        append("]")
                    }
                }.append("]")
        return "Event name = \"$name\", " +
                "Properties = $propString, " +
                "ArrayProperties = $arrayPropString, " +
                "Trackers = $trackers"
    }
}
