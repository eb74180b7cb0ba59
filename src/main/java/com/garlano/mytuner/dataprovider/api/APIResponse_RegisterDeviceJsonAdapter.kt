/*
 * Converts APIResponse.RegisterDevice to and from a JSON object with the keys device_token,
 * error_code and error_message, using one Moshi adapter per property obtained once at
 * construction. fromJson reads the keys into local variables, then builds a default RegisterDevice
 * and copies over only what the JSON supplied. toJson writes all three keys in a fixed order.
 * Unknown keys are skipped, so extra fields from the server do not fail parsing.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class APIResponse_RegisterDeviceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<APIResponse.RegisterDevice>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_token", "error_code",
      "error_message")

  private val deviceTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceToken")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  /**
   * Capacity 48 matches the 21 + 26 + 1 characters of the resulting string.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("APIResponse.RegisterDevice").append(')')
  }

  public override fun fromJson(reader: JsonReader): APIResponse.RegisterDevice {
    var deviceToken: String? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    // Separates an explicit JSON null from an absent key: {"device_token":null} sets the flag and
    // stores null, while {} leaves the default from RegisterDevice() in place.
    var deviceToken_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceToken = deviceTokenAdapter.fromJson(reader)
          deviceToken_set = true
        }
        // A null error_code is rejected with the exception from Util.unexpectedNull, which names
        // both errorCode and error_code; a missing key keeps the default instead.
        1 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "error_code", reader)
        2 -> errorMessage = errorMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "errorMessage", "error_message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIResponse.RegisterDevice().apply {
      if (deviceToken_set) {
        this.deviceToken = deviceToken
      }
      this.errorCode = errorCode ?: this.errorCode
      this.errorMessage = errorMessage ?: this.errorMessage
    }
  }

  public override fun toJson(writer: JsonWriter, value_: APIResponse.RegisterDevice?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_token")
    deviceTokenAdapter.toJson(writer, value_.deviceToken)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
