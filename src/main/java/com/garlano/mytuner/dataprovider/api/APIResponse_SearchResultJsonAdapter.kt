/*
 * Maps one APIResponse.SearchResult to and from a JSON object with artist_name, id, artwork_url,
 * name and type. All four text fields share a single String adapter, and id uses a primitive long
 * adapter. Every field rejects JSON null, so fromJson needs no presence flags and falls back to
 * the SearchResult() defaults only for missing keys. toJson writes all five keys in a fixed order.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class APIResponse_SearchResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<APIResponse.SearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artist_name", "id",
      "artwork_url", "name", "type")

  /**
   * Shared by artistName, artworkUrl, name and type, so each call site passes its own property and
   * key names to Util.unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "artistName")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Capacity 46 is exactly the length of the result: 21 + 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("APIResponse.SearchResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): APIResponse.SearchResult {
    var artistName: String? = null
    var id: Long? = null
    var artworkUrl: String? = null
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> artistName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artistName",
              "artist_name", reader)
        // An id given as null throws, while a missing id leaves the default from SearchResult().
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> artworkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artworkUrl",
              "artwork_url", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIResponse.SearchResult().apply {
      this.artistName = artistName ?: this.artistName
      this.id = id ?: this.id
      this.artworkUrl = artworkUrl ?: this.artworkUrl
      this.name = name ?: this.name
      this.type = type ?: this.type
    }
  }

  public override fun toJson(writer: JsonWriter, value_: APIResponse.SearchResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("artist_name")
    stringAdapter.toJson(writer, value_.artistName)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("artwork_url")
    stringAdapter.toJson(writer, value_.artworkUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
