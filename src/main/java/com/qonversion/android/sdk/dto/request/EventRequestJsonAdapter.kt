/*
 * Converts EventRequest to and from a JSON object with the keys "user", "event" and "payload".
 * Reading stores each value in a nullable local, whatever order the keys arrive in. The request is
 * built only after the object is closed, so a missing key is reported once the whole object has
 * been consumed. Writing always emits the three keys in the same fixed order.
 */
package com.qonversion.android.sdk.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventRequest>() {
    /**
     * selectName returns the position of a matched key in this list, so the when branches 0, 1 and
     * 2 depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "event", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    /**
     * Payload values go through Moshi's generic object handling, so reading {"n":1} gives a
     * payload that holds 1.0 as a Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "payload"
    )

    override fun fromJson(reader: JsonReader): EventRequest {
        var userId: String? = null
        var eventName: String? = null
        var payload: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1, and it is skipped along with its value: in
            // {"user":"u1","x":5,"event":"e","payload":{}} the "x" pair is dropped. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key fails here. A key that is absent
                    // fails only when the request is constructed below.
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user",
                        reader
                    )
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventName",
                        "event",
                        reader
                    )
                }
                2 -> {
                    payload = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EventRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user", reader),
            eventName = eventName ?: throw Util.missingProperty("eventName", "event", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventRequest?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value.userId)
        writer.name("event")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("payload")
        mapOfStringAnyAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventRequest)"
    }
}
