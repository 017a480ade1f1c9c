/*
 * Converts SetUserIdInput to and from a JSON object with a required "id" string and an optional
 * "callback" string. fromJson gathers fields in any order, ignoring unknown keys, then builds the
 * object, failing if id was null or never seen; writeSetUserIdInput emits id then callback.
 */
package com.welsaza.firebase_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *     "id": "<String>",
 *     "callback": "<String>" (optional)
 * }
 * ```
 */
public class SetUserIdInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetUserIdInput>() {
    /**
     * Positions matter: selectName returns 0 for "id" and 1 for "callback", matching the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "callback")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val callbackAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "callback")

    override fun toJson(writer: JsonWriter, value_: SetUserIdInput?) = writeSetUserIdInput(writer,
        value_)

    override fun fromJson(reader: JsonReader): SetUserIdInput {
        var id: String? = null
        var callback: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"id":null} this throws an unexpected-null error; for {} the loop ends
                    // with id still null and the missing-property error below fires instead.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                }
                1 -> {
                    // callback treats null and absence alike, both leaving it null.
                    callback = callbackAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return SetUserIdInput(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            callback = callback
        )
    }

    public fun writeSetUserIdInput(writer: JsonWriter, value_: SetUserIdInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("callback")
        callbackAdapter.toJson(writer, value_.callback)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetUserIdInput)"
}
