/*
 * Converts the JSON object with radios_metadata, error_code and error_message keys to and from
 * APIResponse.Metadata. The constructor asks the given Moshi for one delegate adapter per field,
 * and both fromJson and toJson send each value through those same delegates. fromJson starts from
 * a default-constructed Metadata and overwrites only the fields whose keys appeared, while toJson
 * always writes all three keys.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIResponse.Metadata>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("radios_metadata", "error_code",
      "error_message")

  private val radiosMetadataAdapter:
      JsonAdapter<List<APIResponse.RadioMetadata>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      APIResponse.RadioMetadata::class.java), emptySet(), "radiosMetadata")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.Metadata)"

  override fun fromJson(reader: JsonReader): APIResponse.Metadata {
    var radiosMetadata: List<APIResponse.RadioMetadata>? = null
    var radiosMetadataSet = false
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          radiosMetadata = radiosMetadataAdapter.fromJson(reader)
          // Presence is recorded by this flag rather than by a null check, so an explicit JSON
          // null still replaces the default list with null while an absent key keeps it.
          radiosMetadataSet = true
        }
        // Unlike radios_metadata, a JSON null here throws the exception built by
        // Util.unexpectedNull, naming both the property and the JSON key, instead of being stored.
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
    val localResult = APIResponse.Metadata()
    if (radiosMetadataSet) localResult.radiosMetadata = radiosMetadata
    localResult.errorCode = errorCode ?: localResult.errorCode
    localResult.errorMessage = errorMessage ?: localResult.errorMessage
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("radios_metadata")
    radiosMetadataAdapter.toJson(writer, value.radiosMetadata)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
