/*
 * Converts a ShowAdOutput to and from a JSON object holding one required "reward" string. Reading
 * walks the object's names, matches them against options, and builds the result only after the
 * object closes; writing emits the same single field through the shared reward adapter.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * { "reward": "<String>" }
 * ```
 */
internal class ShowAdOutputJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShowAdOutput>() {
    /**
     * selectName returns 0 when the next name is "reward" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward")

    private val rewardAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reward")

    override fun fromJson(reader: JsonReader): ShowAdOutput {
        var reward: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for reward is rejected here rather than stored, so the later
                    // check only has to catch an absent key.
                    reward = rewardAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reward", "reward", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If "reward" appears more than once the last value wins, since each match overwrites the
        // variable.
        return ShowAdOutput(
            reward = reward ?: throw Util.missingProperty("reward", "reward", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowAdOutput?) = writeShowAdOutput(writer
        , value_)

    public fun writeShowAdOutput(writer: JsonWriter, value_: ShowAdOutput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward")
        rewardAdapter.toJson(writer, value_.reward)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShowAdOutput)"
}
