/*
 * Converts LaunchAppSettingsInput to and from a JSON object whose only member is the string
 * callback. fromJson loops over every member, keeps callback, discards everything else, and throws
 * if callback was null or never seen. toJson writes the single member inside an object.
 */
package com.welsaza.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaunchAppSettingsInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<LaunchAppSettingsInput>() {
    /**
     * Only one name is known, so selectName returns 0 for callback and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("callback")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "callback")

    override fun fromJson(reader: JsonReader): LaunchAppSettingsInput {
        reader.beginObject()
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later callback member overwrites an earlier one, and a JSON null throws.
                0 -> callback = stringAdapter.fromJson(
                        reader
                ) ?: throw Util.unexpectedNull(
                        "callback", "callback", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps extra members, including nested
                    // objects, from breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} passes the loop but throws here because callback was never set.
        return LaunchAppSettingsInput(
                callback = callback
                        ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: LaunchAppSettingsInput?
    ) {
        // A null argument throws rather than producing JSON null.
        if (null == value_) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to " +
                            "write nullable values."
            )
        }
        writer.beginObject()
        writer.name("callback")
        stringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }

    /**
     * 44 matches the result exactly: 21 prefix characters, 22 for "LaunchAppSettingsInput" and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("LaunchAppSettingsInput")
        append(')')
    }
}
