/*
 * Converts SetUserPropertiesInput to and from a JSON object with Moshi, requiring a non-null
 * "params" map and allowing "callback" to be null or absent. fromJson scans the object's names in
 * any order into local variables and builds the value only after endObject, so a missing "params"
 * is reported there. toJson writes params, then callback.
 */
package com.welsaza.firebase_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetUserPropertiesInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetUserPropertiesInput>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("params", "callback")
    /**
     * The adapter is looked up as nullable, but fromJson rejects an explicit null for params, so
     * the constructed value never holds a null map.
     */
    private val nullableMutableMapOfStringAnyAdapter: JsonAdapter<MutableMap<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java, Any::class.java
            ),
            emptySet(), "params"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "callback")

    override fun fromJson(reader: JsonReader): SetUserPropertiesInput? {
        reader.beginObject()
        var params: MutableMap<String, Any?>? = null
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "params" key replaces the earlier map; an explicit null throws
                // unexpectedNull instead of being stored.
                0 -> params = nullableMutableMapOfStringAnyAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "params", reader
                )

                1 -> callback = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 from selectName leaves the name unread, so skipName must run before
                    // skipValue or the reader would fall out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetUserPropertiesInput(
            params = params
                ?: throw Util.missingProperty("params", "params", reader),
            callback = callback
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetUserPropertiesInput?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("params")
        nullableMutableMapOfStringAnyAdapter
            .toJson(writer, value_.params)
        writer.name("callback")
        nullableStringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name, 1 for
        // ')'.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SetUserPropertiesInput").append(')')
        }
    }
}
