/*
 * Maps a JSON object holding an episodes array plus error_code and error_message onto
 * APIResponse.PodcastEpisodes and back. Parsing collects values in locals while walking the object
 * once and only then copies them onto a new PodcastEpisodes, so an exception partway through
 * produces no partly filled result. Serialization writes the same three keys in a fixed order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_PodcastEpisodesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.PodcastEpisodes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("episodes", "error_code",
      "error_message")

  /**
   * The parameterized List<APIPodcastEpisode> type makes Moshi return a list adapter that decodes
   * every array element as an APIPodcastEpisode.
   */
  private val episodesAdapter:
      JsonAdapter<List<APIResponse.APIPodcastEpisode>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      APIResponse.APIPodcastEpisode::class.java), emptySet(), "episodes")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.PodcastEpisodes)"

  override fun fromJson(reader: JsonReader): APIResponse.PodcastEpisodes {
    var episodes: List<APIResponse.APIPodcastEpisode>? = null
    var episodesSet = false
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          episodes = episodesAdapter.fromJson(reader)
          // If the key occurs twice the later value wins, because each branch simply reassigns the
          // local.
          episodesSet = true
        }
        1 -> errorCode = errorCodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorCode", "error_code", reader)
        2 -> errorMessage = errorMessageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorMessage", "error_message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localResult = APIResponse.PodcastEpisodes()
    // Example: {"episodes": null} sets episodesSet, so episodes becomes null; {} leaves the list
    // PodcastEpisodes was constructed with.
    if (episodesSet) localResult.episodes = episodes
    localResult.errorCode = errorCode ?: localResult.errorCode
    localResult.errorMessage = errorMessage ?: localResult.errorMessage
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.PodcastEpisodes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as they are listed in options.
    writer.beginObject()
    writer.name("episodes")
    episodesAdapter.toJson(writer, value.episodes)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
