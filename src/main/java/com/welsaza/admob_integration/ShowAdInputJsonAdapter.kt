/*
 * Converts ShowAdInput to and from a JSON object whose single required string is observer; reading
 * matches keys against Options, and writing emits exactly that one field.
 */
package com.welsaza.admob_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowAdInputJsonAdapter(moshi: Moshi) : JsonAdapter<ShowAdInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("observer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "observer")

  public override fun toJson(writer: JsonWriter, value: ShowAdInput?) {
                writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): ShowAdInput {
                reader.beginObject()
        var observer: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {

          // Index 0 means the key was observer; a JSON null there throws, and a repeated key keeps
          // the last value.
          0 -> observer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observer",
              "observer", reader)

            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName comes first because selectName leaves an unmatched key unread.
            reader.skipValue()
          }
        }
      }
            reader.endObject()
      // Example: {"x":1} skips x, leaves observer null and fails as a missing property.
      return ShowAdInput(
          observer = observer ?: throw Util.missingProperty("observer", "observer", reader)
      )
  }

  public fun writeValue(writer: JsonWriter, value_: ShowAdInput?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
                writer.beginObject()

      writer.name("observer")
      stringAdapter.toJson(writer, value_.observer)
                writer.endObject()
  }

  /**
   * 33 = 21 prefix characters + 11 for the type name + one parenthesis.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ShowAdInput").append(')')
  }
}
