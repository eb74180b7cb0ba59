/*
 * Converts a geolocation response, including its error fields, to and from
 * APIResponse.Geolocation. fromJson reads six known keys into locals, using a separate flag for
 * country_code, which is the one field that accepts JSON null. It then applies them to a
 * default-constructed Geolocation. toJson writes all six keys in a fixed order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_GeolocationJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse.Geolocation>() {
  /**
   * The order sets the when indexes: geolocation_codes is 0 and error_message is 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("geolocation_codes", "country_code", "latitude", "longitude",
          "error_code", "error_message")

  /**
   * geolocation_codes is read as a JSON array of strings and stored as Array<String>.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter<Array<String>>(Types.arrayOf(String::class.java), emptySet(), "codes")

  /**
   * This adapter may return null, so a JSON null for country_code is accepted instead of raising
   * an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "countryCode")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): APIResponse.Geolocation {
    var codes: Array<String>? = null
    // The flag separates an absent country_code, which keeps the default, from an explicit null,
    // which overwrites it with null.
    var countryCode_set = false
    var countryCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> codes = stringArrayAdapter.fromJson(reader) ?: throw Util.missingProperty("codes",
            "geolocation_codes", reader)
        1 -> {
          // A JSON null lands here as null, and the flag still records that the key was seen.
          countryCode = nullableStringAdapter.fromJson(reader)
          countryCode_set = true
        }

        // latitude and longitude share one Double adapter, and a JSON null for either throws.
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("longitude",
            "longitude", reader)
        4 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.missingProperty("errorCode",
            "error_code", reader)
        5 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("errorMessage",
            "error_message", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"country_code": null, "latitude": 1.0}, countryCode is set to null, latitude to 1.0,
    // and codes, longitude and the error fields keep their defaults.
    return APIResponse.Geolocation().also {
      it.codes = codes ?: it.codes
      // countryCode is applied only when the key appeared, so an absent key does not null out the
      // default.
      if (countryCode_set) {
        it.countryCode = countryCode
      }
      it.latitude = latitude ?: it.latitude
      it.longitude = longitude ?: it.longitude
      it.errorCode = errorCode ?: it.errorCode
      it.errorMessage = errorMessage ?: it.errorMessage
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.Geolocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geolocation_codes")
    stringArrayAdapter.toJson(writer, value.codes)
    writer.name("country_code")
    // A null countryCode is written through the nullable adapter.
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("error_code")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.Geolocation)"
}
