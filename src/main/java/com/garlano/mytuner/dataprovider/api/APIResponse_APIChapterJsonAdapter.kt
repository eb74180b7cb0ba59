/*
 * Reads and writes an APIChapter as a JSON object holding title and timestamp, both kept as
 * strings. fromJson creates the chapter with its no-arg constructor and then overrides only the
 * fields whose keys were present, so a missing key keeps the constructor's value instead of
 * failing.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APIChapterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIResponse.APIChapter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): APIResponse.APIChapter {
    var title: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both keys share one string adapter; an explicit null throws instead of falling back to
        // the default.
        0 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> timestamp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"Intro"} gives a chapter titled Intro whose timestamp is whatever
    // APIChapter() set.
    return APIResponse.APIChapter().apply {
      this.title = title ?: this.title
      this.timestamp = timestamp ?: this.timestamp
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APIChapter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // Both keys are always written, in the same order as options.
    stringAdapter.toJson(writer, value.title)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIChapter)"
}
