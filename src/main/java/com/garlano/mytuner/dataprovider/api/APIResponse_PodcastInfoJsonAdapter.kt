/*
 * Translates between APIResponse.PodcastInfo and a JSON object with a nested podcast object and
 * the error_code and error_message pair. The nested object is parsed and written by the
 * APIPodcastInfo adapter that Moshi supplies in the constructor, so this class only dispatches on
 * top-level keys. Missing keys leave the values that PodcastInfo's no-argument constructor set.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_PodcastInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.PodcastInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("podcast", "error_code",
      "error_message")

  private val podcastAdapter: JsonAdapter<APIResponse.APIPodcastInfo> =
      moshi.adapter(APIResponse.APIPodcastInfo::class.java, emptySet(), "podcast")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.PodcastInfo)"

  override fun fromJson(reader: JsonReader): APIResponse.PodcastInfo {
    // Locals start null; podcastSet is kept separately because a present podcast key may carry
    // null.
    var podcast: APIResponse.APIPodcastInfo? = null
    var podcastSet = false
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          podcast = podcastAdapter.fromJson(reader)
          podcastSet = true
        }
        1 -> errorCode = errorCodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorCode", "error_code", reader)
        // error_message must be a string; null throws, so a successful parse never stores a null
        // taken from the JSON here.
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
    val localResult = APIResponse.PodcastInfo()
    if (podcastSet) localResult.podcast = podcast
    // The elvis keeps the constructor's value when error_code was absent, e.g. for a body of only
    // {"podcast": {...}}.
    localResult.errorCode = errorCode ?: localResult.errorCode
    localResult.errorMessage = errorMessage ?: localResult.errorMessage
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.PodcastInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("podcast")
    podcastAdapter.toJson(writer, value.podcast)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
