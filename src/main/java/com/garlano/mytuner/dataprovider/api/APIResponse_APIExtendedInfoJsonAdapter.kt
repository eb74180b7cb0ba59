/*
 * Maps APIExtendedInfo, which holds three lists (chapters, highlights and transcript segments), to
 * and from JSON. Each list hands its elements to whatever adapter the Moshi instance returns for
 * that element class. Every key is optional and nullable. fromJson pairs each value with an isset
 * flag, so the built object can tell an absent key from an explicit null.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class APIResponse_APIExtendedInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIResponse.APIExtendedInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chapter_breakdown", "content_highlights",
      "transcript_segments")

  /**
   * These list adapters are nullable: a JSON null yields null instead of a list.
   */
  private val chapterBreakdownAdapter: JsonAdapter<List<APIResponse.APIChapter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, APIResponse.APIChapter::class.java),
      emptySet(), "chapterBreakdown")

  private val contentHighlightsAdapter: JsonAdapter<List<APIResponse.APIHighlight>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, APIResponse.APIHighlight::class.java),
      emptySet(), "contentHighlights")

  private val transcriptSegmentsAdapter: JsonAdapter<List<APIResponse.APITranscriptSegment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      APIResponse.APITranscriptSegment::class.java), emptySet(), "transcriptSegments")

  override fun fromJson(reader: JsonReader): APIResponse.APIExtendedInfo {
    var _chapterBreakdown: List<APIResponse.APIChapter>? = null
    // The isset flag is needed because a null local alone cannot show whether the key was absent
    // or was sent as null.
    var _isset_chapterBreakdown: Boolean = false
    var _contentHighlights: List<APIResponse.APIHighlight>? = null
    var _isset_contentHighlights: Boolean = false
    var _transcriptSegments: List<APIResponse.APITranscriptSegment>? = null
    var _isset_transcriptSegments: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _chapterBreakdown = chapterBreakdownAdapter.fromJson(reader)
          // The flag is set even when the decoded value is null, which marks an explicit null as
          // present.
          _isset_chapterBreakdown = true
        }
        1 -> {
          _contentHighlights = contentHighlightsAdapter.fromJson(reader)
          _isset_contentHighlights = true
        }
        2 -> {
          _transcriptSegments = transcriptSegmentsAdapter.fromJson(reader)
          _isset_transcriptSegments = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that were present are assigned. {"chapter_breakdown":null} sets chapterBreakdown
    // to null, whereas {} keeps the values from APIExtendedInfo() for all three lists.
    return APIResponse.APIExtendedInfo().apply {
      if (_isset_chapterBreakdown) {
        this.chapterBreakdown = _chapterBreakdown
      }
      if (_isset_contentHighlights) {
        this.contentHighlights = _contentHighlights
      }
      if (_isset_transcriptSegments) {
        this.transcriptSegments = _transcriptSegments
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APIExtendedInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chapter_breakdown")
    // All three keys are written. A null list is written as a null value, and whether it shows up
    // depends on how the writer handles nulls.
    chapterBreakdownAdapter.toJson(writer, value.chapterBreakdown)
    writer.name("content_highlights")
    contentHighlightsAdapter.toJson(writer, value.contentHighlights)
    writer.name("transcript_segments")
    transcriptSegmentsAdapter.toJson(writer, value.transcriptSegments)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIExtendedInfo)"
}
