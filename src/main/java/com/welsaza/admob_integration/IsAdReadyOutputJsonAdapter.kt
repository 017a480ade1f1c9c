/*
 * Converts IsAdReadyOutput to and from a JSON object with one boolean field, isAdReady, read
 * through Moshi's boolean adapter and written by writeValue.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IsAdReadyOutputJsonAdapter(moshi: Moshi) : JsonAdapter<IsAdReadyOutput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAdReady")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAdReady")

  public override fun toJson(writer: JsonWriter, value: IsAdReadyOutput?) {
                writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): IsAdReadyOutput {
                reader.beginObject()
        var isAdReady: Boolean? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {

          // The boolean adapter accepts only JSON true or false; null throws here, and a repeated
          // key keeps the last value.
          0 -> isAdReady = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isAdReady", "isAdReady", reader)

            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skips the unknown key's value, including nested objects or arrays, so the loop
            // resumes at the next key.
            reader.skipValue()
          }
        }
      }
            reader.endObject()
      // A missing isAdReady key fails rather than defaulting to false.
      return IsAdReadyOutput(
          isAdReady = isAdReady ?: throw Util.missingProperty("isAdReady", "isAdReady", reader)
      )
  }

  public fun writeValue(writer: JsonWriter, value_: IsAdReadyOutput?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
                writer.beginObject()

      writer.name("isAdReady")
      booleanAdapter.toJson(writer, value_.isAdReady)
                writer.endObject()
  }

  /**
   * 37 = 21 prefix characters + 15 for the type name + one parenthesis.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("IsAdReadyOutput").append(')')
  }
}
