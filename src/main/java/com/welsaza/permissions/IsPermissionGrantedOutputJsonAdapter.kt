/*
 * Converts IsPermissionGrantedOutput to and from a JSON object holding a string permission and a
 * boolean isGranted. fromJson reads the members in any order into nullable locals, skips unknown
 * names, and requires both members once the object closes. toJson writes permission first and then
 * isGranted, each through its own adapter.
 */
package com.welsaza.permissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsPermissionGrantedOutputJsonAdapter(moshi: Moshi) :
    JsonAdapter<IsPermissionGrantedOutput>() {
    /**
     * Index 0 maps to permission and index 1 to isGranted, which the branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permission", "isGranted")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "permission")

    /**
     * The primitive boolean type is requested, so the value is read and written as a bare JSON
     * true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isGranted")

    override fun fromJson(reader: JsonReader): IsPermissionGrantedOutput {
        reader.beginObject()
        var permission: String? = null
        var isGranted: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate permission member replaces the earlier one, and a JSON null
                // permission throws.
                0 -> permission = stringAdapter.fromJson(
                        reader
                ) ?: throw Util.unexpectedNull(
                        "permission", "permission", reader
                )
                // A JSON null for isGranted ends in an exception, so false is never assumed in
                // place of a value.
                1 -> isGranted = booleanAdapter.fromJson(
                        reader
                ) ?: throw Util.unexpectedNull(
                        "isGranted", "isGranted", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName, so it is skipped
                    // before its value, whatever nesting that value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both members must have appeared. For example, {"permission":"x"} throws for the missing
        // isGranted even though the object was otherwise well formed.
        return IsPermissionGrantedOutput(
                permission = permission
                        ?: throw Util.missingProperty("permission", "permission", reader),
                isGranted = isGranted ?: throw Util.missingProperty("isGranted", "isGranted", reader)
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: IsPermissionGrantedOutput?
    ) {
        // A null output is rejected; callers that need to write null use nullSafe().
        if (null == value_) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to " +
                            "write nullable values."
            )
        }
        writer.beginObject()
        writer.name("permission")
        stringAdapter.toJson(writer, value_.permission)
        writer.name("isGranted")
        booleanAdapter.toJson(writer, value_.isGranted)
        writer.endObject()
    }

    /**
     * 47 is the exact string length: 21 for the prefix, 25 for "IsPermissionGrantedOutput" and 1
     * for ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("IsPermissionGrantedOutput")
        append(')')
    }
}
