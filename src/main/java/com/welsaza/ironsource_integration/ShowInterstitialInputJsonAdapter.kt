/*
 * Converts ShowInterstitialInput to and from a JSON object with placement and callback keys. Both
 * fields are nullable, so fromJson never fails on a missing or null key; it leaves that field null
 * and skips unknown names with their values. toJson names both keys every time and hands each
 * value, null or not, to the nullable adapter.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShowInterstitialInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShowInterstitialInput>() {

    override fun toString(): String = "GeneratedJsonAdapter(ShowInterstitialInput)"

    private val options: JsonReader.Options = JsonReader.Options.of("placement", "callback")

    /**
     * One nullable-string adapter serves both keys, since both fields have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "placement")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ShowInterstitialInput {
            reader.beginObject()
            var placement: String ?= null
            var callback: String ?= null
            while (reader.hasNext()) { 
                when (reader.selectName(options)) {
                    0 -> placement = nullableStringAdapter.fromJson(reader)
                    1 -> callback = nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

        // Example: {"callback":"x","extra":1} yields placement null and callback "x", with extra
        // skipped.
        return ShowInterstitialInput(
                placement = placement,
                callback = callback
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowInterstitialInput?) {
        // Only a null top-level object is rejected; null fields are passed through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placement")
        nullableStringAdapter.toJson(writer, value_.placement)
        writer.name("callback")
        nullableStringAdapter.toJson(writer, value_.callback)
        writer.endObject()
    }
}
