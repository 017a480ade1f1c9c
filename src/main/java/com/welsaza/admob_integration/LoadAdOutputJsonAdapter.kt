/*
 * Converts LoadAdOutput to and from a JSON object with one required string, adUnit; other keys are
 * skipped on read and never written.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoadAdOutputJsonAdapter(moshi: Moshi) : JsonAdapter<LoadAdOutput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adUnit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adUnit")

  public override fun toJson(writer: JsonWriter, value: LoadAdOutput?) {
                writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): LoadAdOutput {
                reader.beginObject()
        var adUnit: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {

          // A JSON null for adUnit throws immediately; a repeated key keeps the last value.
          0 -> adUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnit", "adUnit", reader)

            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Consumes the whole unknown value, nested or not.
            reader.skipValue()
          }
        }
      }
            reader.endObject()
      // Only an absent key reaches missingProperty, since nulls already threw inside the loop.
      return LoadAdOutput(
          adUnit = adUnit ?: throw Util.missingProperty("adUnit", "adUnit", reader)
      )
  }

  public fun writeValue(writer: JsonWriter, value_: LoadAdOutput?): Unit {
      // Rejects null directly; nullable output needs nullSafe() around this adapter.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
                writer.beginObject()

      writer.name("adUnit")
      stringAdapter.toJson(writer, value_.adUnit)
                writer.endObject()
  }

  /**
   * 34 = 21 prefix characters + 12 for the type name + one parenthesis.
   */
  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("LoadAdOutput").append(')')
  }
}
