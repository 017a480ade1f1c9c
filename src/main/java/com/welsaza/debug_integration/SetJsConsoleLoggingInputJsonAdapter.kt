/*
 * Reads and writes SetJsConsoleLoggingInput as a JSON object with three optional fields. Every
 * field may be missing or null, so reading never fails on absent keys; unknown keys are skipped
 * and the object is built after the closing brace. Writing passes all three fields, in a fixed
 * order, through the same adapters used for reading.
 */
package com.welsaza.debug_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * {
 *     "enableLogs": true/false,
 *     "logTag": "your-log-tag" (optional),
 *     "callback": "<String>" (optional)
 * }
 * ```
 */
public class SetJsConsoleLoggingInputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetJsConsoleLoggingInput>() {
    /**
     * Index order here decides the when branches below: 0 is enableLogs, 1 is logTag, 2 is
     * callback.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableLogs", "logTag",
        "callback")

    /**
     * The boxed Boolean type lets a JSON null for enableLogs stay null instead of becoming false.
     */
    private val enableLogsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "enableLogs")

    /**
     * One string adapter serves both logTag and callback, as both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "logTag")

    override fun fromJson(reader: JsonReader): SetJsConsoleLoggingInput {
        var enableLogs: Boolean? = null
        var logTag: String? = null
        var callback: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enableLogs = enableLogsAdapter.fromJson(reader)
                1 -> logTag = stringAdapter.fromJson(reader)
                2 -> callback = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absent keys stay null; for example {"enableLogs":true} gives enableLogs true, logTag
        // null and callback null.
        return SetJsConsoleLoggingInput(
            enableLogs = enableLogs,
            logTag = logTag,
            callback = callback,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetJsConsoleLoggingInput?) =
        writeSetJsConsoleLoggingInput(writer, value_)

    public fun writeSetJsConsoleLoggingInput(writer: JsonWriter, value_: SetJsConsoleLoggingInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableLogs")
        enableLogsAdapter.toJson(writer, value_.enableLogs)

        writer.name("logTag")
        stringAdapter.toJson(writer, value_.logTag)

        writer.name("callback")
        stringAdapter.toJson(writer, value_.callback)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetJsConsoleLoggingInput)"
}
