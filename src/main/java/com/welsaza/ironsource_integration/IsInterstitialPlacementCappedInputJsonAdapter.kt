/*
 * Maps IsInterstitialPlacementCappedInput to and from a two-key JSON object. fromJson gathers both
 * values into nullable locals while skipping unknown keys, then requires both before construction.
 * toJson writes callback and then placement through one shared string adapter.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class IsInterstitialPlacementCappedInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IsInterstitialPlacementCappedInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("callback", "placement")

  /**
   * The adapter is typed as non-null String, so fromJson turns every null result from it into an
   * exception.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  /**
   * 56 is the exact length: 21 for the prefix, 34 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("IsInterstitialPlacementCappedInput").append(')')
  }

  override fun fromJson(reader: JsonReader): IsInterstitialPlacementCappedInput {
    var callback: String? = null
    var placement: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null values fail at once: {"callback":null,"placement":"p"} throws here, naming
        // callback.
        0 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback", "callback",
            reader)
        1 -> placement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placement",
            "placement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fail only here, after the whole object is read, and callback is checked first,
    // so for {} the error names callback, not placement.
    return IsInterstitialPlacementCappedInput(
        callback = callback ?: throw Util.missingProperty("callback", "callback", reader),
        placement = placement ?: throw Util.missingProperty("placement", "placement", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsInterstitialPlacementCappedInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callback")
    stringAdapter.toJson(writer, value_.callback)
    writer.name("placement")
    stringAdapter.toJson(writer, value_.placement)
    writer.endObject()
  }
}
