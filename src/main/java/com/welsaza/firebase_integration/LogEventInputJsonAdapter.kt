/*
 * Converts LogEventInput to and from JSON where eventName is required and params and callback are
 * optional. Reading matches names by index, skips unknown keys, and checks eventName only after
 * the object closes, so both an explicit null and an absent key fail. Writing goes through
 * writeLogEventInput, which toJson simply calls.
 */
package com.welsaza.firebase_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *     "eventName": "<String>",
 *     "params": { ... } (optional),
 *     "callback": "<String>" (optional)
 * }
 * ```
 */
public class LogEventInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogEventInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventName", "params", "callback")

    private val eventNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventName")

    /**
     * params is read as a Map with String keys and untyped values, so Moshi's default object
     * handling decides value types; for example {"count":3} becomes a map whose "count" entry is
     * the Double 3.0.
     */
    private val paramsAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "params")

    private val callbackAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "callback")

    override fun toJson(writer: JsonWriter, value_: LogEventInput?) {
        writeLogEventInput(writer, value_)
    }

    override fun fromJson(reader: JsonReader): LogEventInput {
        var eventName: String? = null
        var params: Map<String, Any>? = null
        var callback: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "eventName": null throws here with the JSON path, separately
                    // from the missing-key error below.
                    eventName = eventNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                }
                1 -> {
                    // A null or absent params leaves the field null; an empty object gives an
                    // empty map.
                    params = paramsAdapter.fromJson(reader)
                }
                2 -> {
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

        return LogEventInput(eventName
            ?: throw Util.missingProperty("eventName", "eventName", reader),
            params = params,
            callback = callback)
    }

    /**
     * Only non-null values can be written; callers wanting null output must wrap the adapter with
     * nullSafe().
     */
    public fun writeLogEventInput(writer: JsonWriter, value_: LogEventInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        eventNameAdapter.toJson(writer, value_.eventName)

        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)

        writer.name("callback")
        callbackAdapter.toJson(writer, value_.callback)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogEventInput)"
}
