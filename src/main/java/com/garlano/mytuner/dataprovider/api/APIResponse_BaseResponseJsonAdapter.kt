/*
 * Converts the error envelope, error_code and error_message, to and from APIResponse.BaseResponse.
 * Parsing keeps only keys that are present and non-null, layered over a default BaseResponse.
 * Writing emits both keys in a fixed order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_BaseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<APIResponse.BaseResponse>() {
  /**
   * Index 0 is error_code and index 1 is error_message, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): APIResponse.BaseResponse {
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present error_code with a null value fails through Util.missingProperty. An absent key
        // does not fail.
        0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.missingProperty("errorCode",
            "error_code", reader)
        1 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("errorMessage",
            "error_message", reader)
        -1 -> {
          // Both calls are needed: skipName consumes the unmatched name and skipValue consumes its
          // value, including nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"error_code": 0}, errorCode is set to 0, and errorMessage keeps the BaseResponse
    // default.
    return APIResponse.BaseResponse().also {
      it.errorCode = errorCode ?: it.errorCode
      it.errorMessage = errorMessage ?: it.errorMessage
    }
  }

  /**
   * A null value throws here rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: APIResponse.BaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.BaseResponse)"
}
