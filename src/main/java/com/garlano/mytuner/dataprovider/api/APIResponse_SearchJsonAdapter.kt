/*
 * Maps APIResponse.Search to and from JSON with the keys search_results, search_uuid, error_code
 * and error_message. search_results is read through a Moshi adapter for
 * List<APIResponse.SearchResult>, which hands each element to the SearchResult adapter obtained
 * from the same Moshi. fromJson collects values in locals and applies them to a fresh Search, and
 * toJson always emits the four keys in the same order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class APIResponse_SearchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<APIResponse.Search>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_results", "search_uuid",
      "error_code", "error_message")

  /**
   * Built from a parameterized List type, so each element is parsed as an APIResponse.SearchResult
   * rather than as a generic map.
   */
  private val searchResultsAdapter: JsonAdapter<List<APIResponse.SearchResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      APIResponse.SearchResult::class.java), emptySet(), "searchResults")

  private val searchUuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchUuid")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  /**
   * Capacity 40 is the exact length: 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("APIResponse.Search").append(')')
  }

  public override fun fromJson(reader: JsonReader): APIResponse.Search {
    var searchResults: List<APIResponse.SearchResult>? = null
    var searchUuid: String? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    // These two flags let an explicit null for search_results or search_uuid overwrite the
    // defaults of Search(), whereas an absent key leaves them alone; errorCode and errorMessage
    // need no flag because null is never stored for them.
    var searchResults_set = false
    var searchUuid_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchResults = searchResultsAdapter.fromJson(reader)
          searchResults_set = true
        }
        1 -> {
          searchUuid = searchUuidAdapter.fromJson(reader)
          searchUuid_set = true
        }
        2 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "error_code", reader)
        3 -> errorMessage = errorMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "errorMessage", "error_message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIResponse.Search().apply {
      if (searchResults_set) {
        this.searchResults = searchResults
      }
      if (searchUuid_set) {
        this.searchUuid = searchUuid
      }
      // The elvis fallback keeps the default from Search() when the key was missing; for example,
      // a response carrying only search_results keeps the default errorCode.
      this.errorCode = errorCode ?: this.errorCode
      this.errorMessage = errorMessage ?: this.errorMessage
    }
  }

  /**
   * Rejects a null Search instead of writing a JSON null; wrapping the adapter with nullSafe() is
   * the route for nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: APIResponse.Search?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_results")
    searchResultsAdapter.toJson(writer, value_.searchResults)
    writer.name("search_uuid")
    searchUuidAdapter.toJson(writer, value_.searchUuid)
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("error_message")
    errorMessageAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
