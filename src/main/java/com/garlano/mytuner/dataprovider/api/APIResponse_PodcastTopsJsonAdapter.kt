/*
 * Parses and writes APIResponse.PodcastTops, whose podcast list travels under the JSON key tops
 * while the Kotlin property is called podcasts. The key names in options and in toJson must stay
 * in step with each other. fromJson reads the object in a single pass, skipping unrecognized keys,
 * then transfers the values it found onto a new PodcastTops.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_PodcastTopsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.PodcastTops>() {
  /**
   * Index 0 is tops, so branch 0 in fromJson fills podcasts; renaming the key here without
   * changing toJson's name call would break a round trip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tops", "error_code",
      "error_message")

  private val podcastsAdapter: JsonAdapter<List<APIResponse.APIPodcast>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, APIResponse.APIPodcast::class.java),
      emptySet(), "podcasts")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.PodcastTops)"

  override fun fromJson(reader: JsonReader): APIResponse.PodcastTops {
    var podcasts: List<APIResponse.APIPodcast>? = null
    var podcastsSet = false
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          podcasts = podcastsAdapter.fromJson(reader)
          podcastsSet = true
        }
        // A missing error_code is tolerated, but a present null is not; only the latter throws.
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
    val localResult = APIResponse.PodcastTops()
    // Without podcastsSet, an absent tops key would overwrite the default list with null.
    if (podcastsSet) localResult.podcasts = podcasts
    localResult.errorCode = errorCode ?: localResult.errorCode
    localResult.errorMessage = errorMessage ?: localResult.errorMessage
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.PodcastTops?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tops")
    podcastsAdapter.toJson(writer, value.podcasts)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
