/*
 * Converts LoadInterstitialInput to and from a JSON object whose only key is observer. fromJson
 * scans every name, skips unknown ones, keeps the last observer value if the key repeats, and
 * throws if observer is JSON null or never appears. toJson writes the single key.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoadInterstitialInputJsonAdapter(moshi: Moshi) : JsonAdapter<LoadInterstitialInput>() {

    override fun toString(): String = "GeneratedJsonAdapter(LoadInterstitialInput)"

    private val options: JsonReader.Options = JsonReader.Options.of("observer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "observer")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoadInterstitialInput {
            reader.beginObject()
            // Remains null only when no observer key was read, which triggers missingProperty
            // below.
            var observer: String ?= null
            while (reader.hasNext()) { 
                when (reader.selectName(options)) {
                    // Example: {"observer":null} throws unexpectedNull here, while {} throws
                    // missingProperty after the loop.
                    0 -> observer = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observer", "observer", reader))
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

        return LoadInterstitialInput(
            observer = observer ?: throw Util.missingProperty("observer", "observer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoadInterstitialInput?) {
        // Rejects a null object rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("observer")
        stringAdapter.toJson(writer, value_.observer)
        writer.endObject()
    }
}
