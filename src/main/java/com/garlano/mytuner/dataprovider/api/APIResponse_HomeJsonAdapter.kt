/*
 * Converts the home-screen response, a list of tabs plus the error fields, to and from
 * APIResponse.Home. The list adapter decodes each tab element with the HomeTab adapter that the
 * shared Moshi supplies, so nested tabs and their items are handled by the other adapters.
 * Present, non-null keys overwrite the defaults of a new Home, and toJson writes tabs, error_code
 * and error_message in that order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIResponse_HomeJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse.Home>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tabs", "error_code",
      "error_message")

  /**
   * The element type HomeTab is resolved through Moshi, so any change to how tabs parse belongs in
   * that element adapter, not here.
   */
  private val listAdapter: JsonAdapter<List<APIResponse.HomeTab>> =
      moshi.adapter<List<APIResponse.HomeTab>>(Types.newParameterizedType(List::class.java,
      APIResponse.HomeTab::class.java), emptySet(), "tabs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "errorMessage")

  override fun fromJson(reader: JsonReader): APIResponse.Home {
    var tabs: List<APIResponse.HomeTab>? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null tabs value throws, while an empty array yields an empty list.
        0 -> tabs = listAdapter.fromJson(reader) ?: throw Util.missingProperty("tabs", "tabs",
            reader)
        1 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.missingProperty("errorCode",
            "error_code", reader)
        2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("errorMessage",
            "error_message", reader)
        -1 -> {
          // The name is skipped before the value, since selectName leaves an unmatched name in
          // place.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"tabs": [], "error_code": 0}, tabs is empty, errorCode is 0, and errorMessage keeps the
    // Home default.
    return APIResponse.Home().also {
      it.tabs = tabs ?: it.tabs
      it.errorCode = errorCode ?: it.errorCode
      it.errorMessage = errorMessage ?: it.errorMessage
    }
  }

  /**
   * Callers must pass a non-null Home or wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: APIResponse.Home?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    listAdapter.toJson(writer, value.tabs)
    writer.name("error_code")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("error_message")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.Home)"
}
