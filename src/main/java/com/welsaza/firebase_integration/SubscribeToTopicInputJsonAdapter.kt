/*
 * Reads and writes SubscribeToTopicInput as a JSON object with two required string keys,
 * "topicName" and "callback". fromJson gathers both into nullable locals while scanning names in
 * any order, then checks for absence after endObject; toJson writes the keys in fixed order.
 */
package com.welsaza.firebase_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeToTopicInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribeToTopicInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topicName", "callback")
    /**
     * One String adapter serves both fields, as they share type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "topicName"
    )

    override fun fromJson(reader: JsonReader): SubscribeToTopicInput {
        reader.beginObject()
        var topicName: String? = null
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull, while an absent key fails later
                // with missingProperty, so the two errors stay distinct.
                0 -> topicName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "topicName", "topicName",
                        reader
                    )
                1 -> callback = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "callback", "callback",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because a -1 from selectName does not consume the
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscribeToTopicInput(
            topicName = topicName ?: throw Util.missingProperty("topicName", "topicName", reader),
            callback = callback ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeToTopicInput?) {
        // Null is rejected here; a null value has to be handled by Moshi's nullSafe wrapper before
        // this is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("topicName")
        stringAdapter.toJson(writer, value_.topicName)

        writer.name("callback")
        stringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length: 21 + 21 + 1 characters.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SubscribeToTopicInput").append(')')
        }
    }
}
