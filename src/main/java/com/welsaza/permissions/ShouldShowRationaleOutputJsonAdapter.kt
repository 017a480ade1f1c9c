/*
 * Converts ShouldShowRationaleOutput to and from a JSON object with the keys permission and
 * showRationale, using one String adapter and one Boolean adapter. Reading walks the object once,
 * matching each key by its index in options, skipping any other key with its value, and checking
 * for absent fields only after the object is closed. Writing goes through writeOutput, which
 * toJson calls, so a null value is rejected.
 */
package com.welsaza.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShouldShowRationaleOutputJsonAdapter(moshi: Moshi) : JsonAdapter<ShouldShowRationaleOutput>() {

    private val options: JsonReader.Options = JsonReader.Options.of("permission", "showRationale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "permission")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),"showRationale")

    override fun toJson(writer: JsonWriter, value: ShouldShowRationaleOutput?) {
        this.writeOutput(writer, value)
    }

    override fun fromJson(reader: JsonReader): ShouldShowRationaleOutput {
        reader.beginObject()
        var permission: String? = null
        var showRationale: Boolean? = null
        while (reader.hasNext()) {
            // selectName yields 0 for permission, 1 for showRationale and -1 for any other key; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission", "permission", reader)
                // A JSON null here fails at once, while a missing showRationale is only reported
                // after endObject, so false is never assumed as a default.
                1 -> showRationale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showRationale", "showRationale", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have been seen; the first absent one, checked in parameter order,
        // raises missingProperty.
        return ShouldShowRationaleOutput(
                permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
                showRationale = showRationale ?: throw Util.missingProperty("showRationale", "showRationale", reader)
        )
    }

    fun writeOutput(writer: JsonWriter, value: ShouldShowRationaleOutput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission")
        stringAdapter.toJson(writer, value.permission)
        writer.name("showRationale")
        booleanAdapter.toJson(writer, value.showRationale)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 is the exact length: 21 characters of prefix, 25 of the class name and
        // one closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("ShouldShowRationaleOutput")
            append(')')
        }
    }
}
