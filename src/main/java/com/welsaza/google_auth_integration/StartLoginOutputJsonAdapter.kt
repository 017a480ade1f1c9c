/*
 * Converts StartLoginOutput to and from JSON with a single required "idToken" string. fromJson
 * scans names, storing idToken and skipping anything else, then builds the value only after
 * endObject, so a missing key is reported once the object is fully read; toJson writes the one
 * key.
 */
package com.welsaza.google_auth_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartLoginOutputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartLoginOutput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idToken"
    )

    override fun fromJson(reader: JsonReader): StartLoginOutput {
        reader.beginObject()
        var idToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"idToken": null} throws unexpectedNull here, while {} throws missingProperty
                // after the loop.
                0 -> idToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of an unknown key, nested objects or arrays
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartLoginOutput(
                idToken = idToken
                        ?: throw Util.missingProperty("idToken", "idToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartLoginOutput?) {
        // A null value has to be handled by Moshi's nullSafe wrapper before reaching here.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 + 16 + 1 characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("StartLoginOutput").append(')')
        }
    }
}
