/*
 * Converts IsInterstitialPlacementCappedOutput to and from a one-key JSON object. fromJson reads
 * isCapped through a Boolean adapter into a nullable local so it can tell an absent key from a
 * false value, skips all other keys, and requires the value before building the result. toJson
 * writes the same key.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class IsInterstitialPlacementCappedOutputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IsInterstitialPlacementCappedOutput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isCapped")

  /**
   * javaPrimitiveType requests the primitive boolean adapter, which matches the non-null Boolean
   * field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCapped")

  /**
   * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("IsInterstitialPlacementCappedOutput").append(')')
  }

  override fun fromJson(reader: JsonReader): IsInterstitialPlacementCappedOutput {
    var isCapped: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result throws here, so {"isCapped":null} fails, while {"isCapped":false} sets the
        // local to false, which stays distinct from the unset null.
        0 -> isCapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCapped",
            "isCapped", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or an object holding only unknown keys, isCapped is still null and construction
    // throws.
    return IsInterstitialPlacementCappedOutput(
        isCapped = isCapped ?: throw Util.missingProperty("isCapped", "isCapped", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsInterstitialPlacementCappedOutput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCapped")
    booleanAdapter.toJson(writer, value_.isCapped)
    writer.endObject()
  }
}
