/*
 * Converts ShouldShowRationaleInput to and from a JSON object with the keys permission and
 * callback, both handled by one shared String adapter. Reading walks the object once, matching
 * each key by its index in options, skipping any other key with its value, and checking for absent
 * fields only after the object is closed. Writing goes through writeInput, which toJson calls, so
 * a null value is rejected.
 */
package com.welsaza.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShouldShowRationaleInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShouldShowRationaleInput>() {

    private val options: JsonReader.Options = JsonReader.Options.of("permission", "callback")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "permission")

    override fun toJson(writer: JsonWriter, value: ShouldShowRationaleInput?) {
      this.writeInput(writer, value)
    }

    override fun fromJson(reader: JsonReader): ShouldShowRationaleInput {
        reader.beginObject()
        var permission: String? = null
        var callback: String? = null
        while (reader.hasNext()) {
            // selectName yields 0 or 1 by position in options, or -1 for an unlisted key; a
            // repeated key just overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, unlike an absent key, which is only
                // caught after endObject.
                0 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission", "permission", reader)
                1 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback", "callback", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShouldShowRationaleInput(
                permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
                callback = callback ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    fun writeInput(writer: JsonWriter, value: ShouldShowRationaleInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission")
        stringAdapter.toJson(writer, value.permission)
        writer.name("callback")
        stringAdapter.toJson(writer, value.callback)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact length: 21 characters of prefix, 24 of the class name and
        // one closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ShouldShowRationaleInput")
            append(')')
        }
    }
}
