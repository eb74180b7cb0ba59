/*
 * Translates an APIPodcastEpisode between its JSON form and the object. One Long adapter is shared
 * by id, rank, parsed_date and duration, one string adapter by title, media_url and synopsis, and
 * a Boolean adapter reads has_extended_info. The numeric and boolean fields reject an explicit
 * null and keep the constructor default when absent. The three string fields accept null and use
 * isset flags to tell null from absent. rank fills ranking and parsed_date fills
 * parsedDateSeconds.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APIPodcastEpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIResponse.APIPodcastEpisode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rank", "title", "parsed_date", "media_url",
      "duration", "synopsis", "has_extended_info")

  /**
   * Shared by id, rank, parsed_date and duration; each of them must be a JSON number that fits in
   * a Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Shared by title, media_url and synopsis; a JSON null read through it is kept, since all three
   * of those fields are nullable.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasExtendedInfo")

  override fun fromJson(reader: JsonReader): APIResponse.APIPodcastEpisode {
    // Locals start null, so after the loop a null non-string local means its key never appeared.
    var id: Long? = null
    var ranking: Long? = null
    var title: String? = null
    var _isset_title: Boolean = false
    var parsedDateSeconds: Long? = null
    var mediaUrl: String? = null
    var _isset_mediaUrl: Boolean = false
    var duration: Long? = null
    var synopsis: String? = null
    var _isset_synopsis: Boolean = false
    var hasExtendedInfo: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // The JSON key rank fills the ranking property.
          ranking = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ranking", "rank", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          // This marks title as present even when its value is null.
          _isset_title = true
        }
        // parsed_date is read as a whole number into parsedDateSeconds; no date conversion happens
        // here.
        3 -> parsedDateSeconds = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("parsedDateSeconds", "parsed_date", reader)
        4 -> {
          mediaUrl = stringAdapter.fromJson(reader)
          _isset_mediaUrl = true
        }
        5 -> duration = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("duration", "duration", reader)
        6 -> {
          synopsis = stringAdapter.fromJson(reader)
          _isset_synopsis = true
        }
        7 -> hasExtendedInfo = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hasExtendedInfo", "has_extended_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":5,"title":null} gives id 5 and title null. It leaves ranking,
    // parsedDateSeconds, duration, mediaUrl, synopsis and hasExtendedInfo at the values
    // APIPodcastEpisode() set.
    return APIResponse.APIPodcastEpisode().apply {
      this.id = id ?: this.id
      this.ranking = ranking ?: this.ranking
      if (_isset_title) {
        this.title = title
      }
      this.parsedDateSeconds = parsedDateSeconds ?: this.parsedDateSeconds
      if (_isset_mediaUrl) {
        this.mediaUrl = mediaUrl
      }
      this.duration = duration ?: this.duration
      if (_isset_synopsis) {
        this.synopsis = synopsis
      }
      this.hasExtendedInfo = hasExtendedInfo ?: this.hasExtendedInfo
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APIPodcastEpisode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written back under their JSON names, so rank and parsed_date reappear as
    // they were read.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("rank")
    longAdapter.toJson(writer, value.ranking)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("parsed_date")
    longAdapter.toJson(writer, value.parsedDateSeconds)
    writer.name("media_url")
    stringAdapter.toJson(writer, value.mediaUrl)
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
    writer.name("synopsis")
    stringAdapter.toJson(writer, value.synopsis)
    writer.name("has_extended_info")
    booleanAdapter.toJson(writer, value.hasExtendedInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIPodcastEpisode)"
}
