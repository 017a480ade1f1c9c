/*
 * Converts IsInterstitialReadyInput to and from a JSON object whose only recognised key is
 * callback. fromJson skips other keys, rejects a null callback while reading and rejects a missing
 * one after endObject. toJson writes callback through the same string adapter.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class IsInterstitialReadyInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IsInterstitialReadyInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("callback")

  /**
   * The adapter is typed as non-null String, so nulls from it are never stored and instead raise
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("IsInterstitialReadyInput").append(')')
  }

  override fun fromJson(reader: JsonReader): IsInterstitialReadyInput {
    var callback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated callback keys overwrite each other, so the last non-null value wins, and a null
        // at any occurrence throws.
        0 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback", "callback",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1}, the unknown key is skipped, callback stays null and construction throws a
    // missing-property error.
    return IsInterstitialReadyInput(
        callback = callback ?: throw Util.missingProperty("callback", "callback", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsInterstitialReadyInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callback")
    stringAdapter.toJson(writer, value_.callback)
    writer.endObject()
  }
}
