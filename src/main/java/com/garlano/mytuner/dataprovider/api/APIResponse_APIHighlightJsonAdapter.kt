/*
 * Converts an APIHighlight to and from a JSON object holding quote, context and timestamp strings.
 * All three fields go through one string adapter. fromJson starts from a default-constructed
 * highlight and overrides each field only when its key appeared.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APIHighlightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIResponse.APIHighlight>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quote", "context", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "quote")

  override fun fromJson(reader: JsonReader): APIResponse.APIHighlight {
    var quote: String? = null
    var context: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key sent as null throws, while a key left out is simply not assigned.
        0 -> quote = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quote", "quote", reader)
        1 -> context = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("context", "context", reader)
        2 -> timestamp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"quote":"q","context":"c"} yields quote q and context c, with timestamp left
    // at the constructor's value. The timestamp stays a string and is never parsed.
    return APIResponse.APIHighlight().apply {
      this.quote = quote ?: this.quote
      this.context = context ?: this.context
      this.timestamp = timestamp ?: this.timestamp
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APIHighlight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order quote, context, timestamp, matching options.
    writer.beginObject()
    writer.name("quote")
    stringAdapter.toJson(writer, value.quote)
    writer.name("context")
    stringAdapter.toJson(writer, value.context)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIHighlight)"
}
