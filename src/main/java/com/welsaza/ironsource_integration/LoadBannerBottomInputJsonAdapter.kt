/*
 * Converts LoadBannerBottomInput to and from a JSON object with placement and observer keys.
 * Reading matches each name through options, skips unknown names with their values, and builds the
 * object only after endObject. Observer must be present and non-null, while placement may be null
 * or absent. Writing names both keys every time and hands placement, null or not, to the nullable
 * adapter.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoadBannerBottomInputJsonAdapter(moshi: Moshi) : JsonAdapter<LoadBannerBottomInput>() {

    override fun toString(): String = "GeneratedJsonAdapter(LoadBannerBottomInput)"

    /**
     * The order here fixes the selectName indexes: 0 is placement, 1 is observer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placement", "observer")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "placement")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "observer")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LoadBannerBottomInput {
            reader.beginObject()
            // Both start null; a missing placement stays null, but a missing observer fails when
            // the object is built.
            var placement: String ?= null
            var observer: String ?= null
            while (reader.hasNext()) { 
                when (reader.selectName(options)) {
                    0 -> placement = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null for observer fails here, before the missing-key check
                    // below.
                    1 -> observer = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observer", "observer", reader))
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

        return LoadBannerBottomInput(
                placement = placement,
                observer = observer ?: throw Util.missingProperty("observer", "observer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoadBannerBottomInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placement")
        nullableStringAdapter.toJson(writer, value_.placement)
        writer.name("observer")
        stringAdapter.toJson(writer, value_.observer)
        writer.endObject()
    }
}
