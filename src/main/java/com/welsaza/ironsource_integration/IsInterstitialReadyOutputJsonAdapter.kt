/*
 * Converts IsInterstitialReadyOutput to and from a JSON object with a single isReady key. fromJson
 * reads names in any order, keeps the last isReady value seen if the key repeats, skips unknown
 * names with their values, and throws if isReady is JSON null or absent. toJson writes the isReady
 * key every time.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsInterstitialReadyOutputJsonAdapter(moshi: Moshi) : JsonAdapter<IsInterstitialReadyOutput>() {

    override fun toString(): String = "GeneratedJsonAdapter(IsInterstitialReadyOutput)"

    /**
     * Index 0 from selectName means isReady; -1 means any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isReady")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isReady")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): IsInterstitialReadyOutput {
            reader.beginObject()
            // Stays null until an isReady entry is read, so a missing key is detected after the
            // loop.
            var isReady: Boolean ?= null
            while (reader.hasNext()) { 
                when (reader.selectName(options)) {
                    0 -> isReady = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReady", "isReady", reader))
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

        return IsInterstitialReadyOutput(
            isReady = isReady ?: throw Util.missingProperty("isReady", "isReady", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsInterstitialReadyOutput?) {
        if (value_ == null) {
            // Null objects are rejected here; callers that need to write null wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isReady")
        booleanAdapter.toJson(writer, value_.isReady)
        writer.endObject()
    }
}
