/*
 * Maps StartLogoutInput to and from a one-key JSON object carrying a required "callback" string.
 * fromJson reads names in a loop, ignores unknown ones, and checks for absence only after
 * endObject; toJson refuses null and writes the single key.
 */
package com.welsaza.google_auth_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartLogoutInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartLogoutInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("callback")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "callback"
    )

    override fun fromJson(reader: JsonReader): StartLogoutInput {
        reader.beginObject()
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws right away; a repeated key overwrites the earlier value.
                0 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback", "callback", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must run before skipValue, since a -1 from selectName leaves the
                    // name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartLogoutInput(
                callback = callback
                        ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartLogoutInput?) {
        // Null is rejected here; nullable writes go through nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("callback")
        stringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 + 16 + 1 characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("StartLogoutInput").append(')')
        }
    }
}
