/*
 * Reads and writes InitInput as a JSON object with the keys appKey, adUnits and callback. fromJson
 * collects each recognised key into a nullable local, skips unknown ones and builds the object
 * only after endObject. The two string fields share one nullable string adapter, while adUnits
 * uses an array adapter.
 */
package com.welsaza.ironsource_integration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class InitInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitInput>() {
  /**
   * selectName returns 0, 1 and 2 in this order, so reordering it without updating the when
   * branches would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "adUnits", "callback")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  /**
   * Types.arrayOf(String) asks Moshi for a String[] adapter, so adUnits is read as a JSON array of
   * strings.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java),
      emptySet(), "adUnits")

  /**
   * 31 is the exact length: 21 for the prefix, 9 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("InitInput").append(')')
  }

  override fun fromJson(reader: JsonReader): InitInput {
    var appKey: String? = null
    var adUnits: Array<String>? = null
    var callback: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appKey = stringAdapter.fromJson(reader)
        // adUnits is the only required field. A null result throws here, while an absent key is
        // caught after the loop: {"adUnits":null} fails here, {} fails at construction, and
        // {"adUnits":[]} succeeds with an empty array.
        1 -> adUnits = stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnits",
            "adUnits", reader)
        2 -> callback = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // appKey and callback pass through as null when they are missing, so only adUnits can stop
    // construction.
    return InitInput(
        appKey = appKey,
        adUnits = adUnits ?: throw Util.missingProperty("adUnits", "adUnits", reader),
        callback = callback
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("adUnits")
    stringArrayAdapter.toJson(writer, value_.adUnits)
    writer.name("callback")
    stringAdapter.toJson(writer, value_.callback)
    writer.endObject()
  }
}
