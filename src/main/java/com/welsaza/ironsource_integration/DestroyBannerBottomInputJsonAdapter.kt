/*
 * Converts between DestroyBannerBottomInput and a JSON object using Moshi's streaming reader and
 * writer. fromJson matches each key against options, hands a callback value to the shared string
 * adapter and skips every other key. toJson writes the same single key back.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestroyBannerBottomInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DestroyBannerBottomInput>() {
  /**
   * The order here fixes the indices that selectName returns, so index 0 in fromJson means
   * callback.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callback")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DestroyBannerBottomInput").append(')')
  }

  override fun fromJson(reader: JsonReader): DestroyBannerBottomInput {
    var callback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Callback is optional, so an empty object yields an input with a null callback, and a
        // repeated key keeps the last value.
        0 -> callback = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, hence skipName above; skipValue then drops
          // the whole value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DestroyBannerBottomInput(
        callback = callback
    )
  }

  override fun toJson(writer: JsonWriter, value_: DestroyBannerBottomInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callback")
    stringAdapter.toJson(writer, value_.callback)
    writer.endObject()
  }
}
