/*
 * Converts IsAdReadyInput to and from a one-field JSON object with a string callback; fromJson
 * collects fields in a loop and toJson goes through writeValue.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IsAdReadyInputJsonAdapter(moshi: Moshi) : JsonAdapter<IsAdReadyInput>() {
  /**
   * selectName yields 0 for callback and -1 for any other key, leaving that key unread so skipName
   * must come before skipValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callback")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  public override fun toJson(writer: JsonWriter, value: IsAdReadyInput?) {
                writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): IsAdReadyInput {
                reader.beginObject()
        var callback: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {

          // A JSON null throws at once; a repeated callback key keeps its last value.
          0 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback",
              "callback", reader)

            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
            reader.endObject()
      // If callback is still null here, the key never appeared.
      return IsAdReadyInput(
          callback = callback ?: throw Util.missingProperty("callback", "callback", reader)
      )
  }

  public fun writeValue(writer: JsonWriter, value_: IsAdReadyInput?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
                writer.beginObject()

      writer.name("callback")
      stringAdapter.toJson(writer, value_.callback)
                writer.endObject()
  }

  /**
   * 36 is the exact length: 21 prefix characters, 14 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("IsAdReadyInput").append(')')
  }
}
