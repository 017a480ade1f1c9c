/*
 * Converts LoadAdInput to and from a JSON object with two required strings, adUnit and callback,
 * which may arrive in any order; toJson always writes adUnit first.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoadAdInputJsonAdapter(moshi: Moshi) : JsonAdapter<LoadAdInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adUnit", "callback")

  /**
   * One string adapter, looked up under the adUnit name, reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adUnit")

  public override fun toJson(writer: JsonWriter, value: LoadAdInput?) {
                writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): LoadAdInput {
                reader.beginObject()
        var adUnit: String? = null
        var callback: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {

          // A JSON null for either field throws at that key without reading the rest of the
          // object.
          0 -> adUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnit", "adUnit", reader)

          1 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback",
              "callback", reader)

            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
            reader.endObject()
      // adUnit is checked first, so for {} the error names adUnit, while for {"adUnit":"a"} it
      // names callback.
      return LoadAdInput(
          adUnit = adUnit ?: throw Util.missingProperty("adUnit", "adUnit", reader),
          callback = callback ?: throw Util.missingProperty("callback", "callback", reader)
      )
  }

  public fun writeValue(writer: JsonWriter, value_: LoadAdInput?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
                writer.beginObject()

      writer.name("adUnit")
      stringAdapter.toJson(writer, value_.adUnit)

      writer.name("callback")
      stringAdapter.toJson(writer, value_.callback)
                writer.endObject()
  }

  /**
   * 33 = 21 prefix characters + 11 for the type name + one parenthesis.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LoadAdInput").append(')')
  }
}
