/*
 * Converts UnsubscribeFromTopicInput to and from a JSON object whose "topicName" and "callback"
 * strings must both be present and non-null. fromJson accepts keys in any order, skips unknown
 * ones and keeps the last value of a repeated key; absence is checked only after endObject, when
 * the whole object has been consumed.
 */
package com.welsaza.firebase_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeFromTopicInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnsubscribeFromTopicInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topicName", "callback")
    /**
     * A single String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "topicName"
    )

    override fun fromJson(reader: JsonReader): UnsubscribeFromTopicInput {
        reader.beginObject()
        var topicName: String? = null
        var callback: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"topicName": null, "callback": "f"} throws unexpectedNull here,
                // while {"callback": "f"} reaches the end and throws missingProperty for
                // topicName.
                0 -> topicName = stringAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "topicName", "topicName",
                        reader
                    )

                // Same null rule as topicName, so callback can never be stored as null.
                1 -> callback = stringAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "callback", "callback",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of an unknown key, including nested objects or
                    // arrays; skipName has to come first because selectName left the name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnsubscribeFromTopicInput(
            topicName = topicName
                ?: throw Util.missingProperty("topicName", "topicName", reader),
            callback = callback
                ?: throw Util.missingProperty("callback", "callback", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnsubscribeFromTopicInput?) {
        // Null is rejected here; a null value has to be handled by Moshi's nullSafe wrapper.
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
        // 47 is the exact length: 21 + 25 + 1 characters.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("UnsubscribeFromTopicInput").append(')')
        }
    }

}
