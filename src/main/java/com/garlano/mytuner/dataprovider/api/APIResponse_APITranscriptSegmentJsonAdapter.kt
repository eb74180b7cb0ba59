/*
 * Converts between a JSON transcript segment and APIResponse.APITranscriptSegment. fromJson reads
 * speaker, text, start and end into nullable locals in whatever order they appear. It then applies
 * only the ones present to a default-constructed segment. toJson always emits the four keys in one
 * fixed order, whatever order they were read in.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APITranscriptSegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<APIResponse.APITranscriptSegment>() {
  /**
   * Positions 0 to 3 match the when indexes in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("speaker", "text", "start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "speaker")

  /**
   * One Double adapter serves both start and end, since they share a type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "start")

  override fun fromJson(reader: JsonReader): APIResponse.APITranscriptSegment {
    var speaker: String? = null
    var text: String? = null
    var start: Double? = null
    var end: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> speaker = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("speaker",
            "speaker", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("text", "text",
            reader)
        // A JSON null for start or end throws instead of falling back to the default. A missing
        // key falls back to it.
        2 -> start = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("start", "start",
            reader)
        3 -> end = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("end", "end",
            reader)
        -1 -> {
          // The name must be skipped before the value, because selectName did not consume an
          // unknown name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text": "hi", "start": 1.5}, text becomes "hi" and start becomes 1.5, while speaker and
    // end keep the segment's defaults.
    return APIResponse.APITranscriptSegment().also {
      it.speaker = speaker ?: it.speaker
      it.text = text ?: it.text
      it.start = start ?: it.start
      it.end = end ?: it.end
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APITranscriptSegment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("speaker")
    stringAdapter.toJson(writer, value.speaker)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("start")
    doubleAdapter.toJson(writer, value.start)
    writer.name("end")
    doubleAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APITranscriptSegment)"
}
