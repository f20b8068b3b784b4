/*
 * Converts IdentityRequest to and from a JSON object with the keys "anon_id" and "identity_id",
 * both of which must be non-null strings. fromJson stores each key's value in a nullable local
 * whatever the order, skips unknown keys, and constructs the request after endObject. toJson
 * writes the two keys in a fixed order.
 */
package com.qonversion.android.sdk.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityRequest>() {
    /**
     * Order matters: index 0 maps to anonID and index 1 maps to identityID in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anon_id", "identity_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "anonID"
    )

    override fun fromJson(reader: JsonReader): IdentityRequest {
        var anonID: String? = null
        var identityID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"identity_id":"i","anon_id":"a"} both fields still fill, because matching is by
            // name, not by position. A duplicate key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    anonID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "anonID",
                        "anon_id",
                        reader
                    )
                }

                1 -> {
                    identityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identityID",
                        "identity_id",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // If either key never appeared, as in {"anon_id":"a"}, this throws a missing-property
        // error that names identityID and identity_id.
        return IdentityRequest(
            anonID = anonID ?: throw Util.missingProperty("anonID", "anon_id", reader),
            identityID = identityID
                ?: throw Util.missingProperty("identityID", "identity_id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: IdentityRequest?
    ) {
        // A null request is rejected here rather than written as JSON null. A nullSafe() wrapper
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("anon_id")
        stringAdapter.toJson(writer, value.anonID)
        writer.name("identity_id")
        stringAdapter.toJson(writer, value.identityID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdentityRequest)"
    }
}
