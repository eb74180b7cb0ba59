/*
 * Reads and writes APIResponse.PodcastEpisodeExtendedInfo as a JSON object with extended_info,
 * error_code and error_message keys. Each key is handled by a delegate adapter obtained from Moshi
 * once in the constructor, and the nested extended_info object is handed whole to the
 * APIExtendedInfo adapter. Parsing fills a freshly constructed instance, so properties whose keys
 * are missing keep their initial values, and writing emits every key.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_PodcastEpisodeExtendedInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.PodcastEpisodeExtendedInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("extended_info", "error_code",
      "error_message")

  private val extendedInfoAdapter: JsonAdapter<APIResponse.APIExtendedInfo> =
      moshi.adapter(APIResponse.APIExtendedInfo::class.java, emptySet(), "extendedInfo")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.PodcastEpisodeExtendedInfo)"

  override fun fromJson(reader: JsonReader): APIResponse.PodcastEpisodeExtendedInfo {
    var extendedInfo: APIResponse.APIExtendedInfo? = null
    var extendedInfoSet = false
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other key, which is then
      // skipped together with its whole value so unexpected nested data does not break parsing.
      when (reader.selectName(options)) {
        0 -> {
          extendedInfo = extendedInfoAdapter.fromJson(reader)
          extendedInfoSet = true
        }
        // error_code must be a number; a JSON null aborts parsing with the key named in the
        // message rather than leaving the default in place.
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
    val localResult = APIResponse.PodcastEpisodeExtendedInfo()
    if (extendedInfoSet) localResult.extendedInfo = extendedInfo
    localResult.errorCode = errorCode ?: localResult.errorCode
    localResult.errorMessage = errorMessage ?: localResult.errorMessage
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.PodcastEpisodeExtendedInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extended_info")
    extendedInfoAdapter.toJson(writer, value.extendedInfo)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
