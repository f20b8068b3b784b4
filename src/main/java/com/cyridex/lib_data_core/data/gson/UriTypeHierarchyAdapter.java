/*
 * Converts android.net.Uri values to and from JSON for Gson, acting as both serializer and
 * deserializer. The private constructor leaves INSTANCE as the only object, and it is shared by
 * every caller because it keeps no state.
 */
package com.cyridex.lib_data_core.data.gson;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UriTypeHierarchyAdapter implements JsonDeserializer<Uri>, JsonSerializer<Uri> {
    public static final UriTypeHierarchyAdapter INSTANCE = new UriTypeHierarchyAdapter();

    private UriTypeHierarchyAdapter() {
    }

    // A Uri is written as its string form and read back with Uri.parse.
    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON object here makes getAsString throw instead of producing a Uri.
        return Uri.parse(json.getAsString());
    }
}
