/*
 * Converts RequestPermissionInput to and from a JSON object with string members permission and
 * callback. fromJson reads every member in one pass, stores the known ones in nullable locals, and
 * builds the input once the object ends. toJson writes permission and then callback, both through
 * the same string adapter.
 */
package com.welsaza.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPermissionInputJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPermissionInput>() {
    /**
     * Index 0 is permission and index 1 is callback, the numbers the when branches test for.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permission", "callback")

    /**
     * The one String adapter serves both members.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "permission")

    override fun fromJson(reader: JsonReader): RequestPermissionInput {
        reader.beginObject()
        var permission: String? = null
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When a name appears twice, the last value is kept. An explicit JSON null throws
                // immediately.
                0 -> permission = stringAdapter.fromJson(
                        reader
                ) ?: throw Util.unexpectedNull(
                        "permission", "permission", reader
                )
                1 -> callback = stringAdapter.fromJson(
                        reader
                ) ?: throw Util.unexpectedNull(
                        "callback", "callback", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it and its value are
                    // skipped together before the loop continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members are checked only here. For example, {"permission":"p"} reaches this
        // point and throws for the missing callback.
        return RequestPermissionInput(
                permission = permission
                        ?: throw Util.missingProperty("permission", "permission", reader),
                callback = callback
                        ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: RequestPermissionInput?
    ) {
        // A null value throws instead of being written as JSON null.
        if (null == value_) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to " +
                            "write nullable values."
            )
        }
        writer.beginObject()
        writer.name("permission")
        stringAdapter.toJson(writer, value_.permission)
        writer.name("callback")
        stringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for "RequestPermissionInput" and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("RequestPermissionInput")
        append(')')
    }
}
