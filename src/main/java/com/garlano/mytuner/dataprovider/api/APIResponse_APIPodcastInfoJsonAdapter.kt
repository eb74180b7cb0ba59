/*
 * Converts an APIPodcastInfo to and from a JSON object in which the id arrives under podcast_id.
 * The reader fills locals, then applies them to a default-constructed object. id, name,
 * artist_name, artwork_url and position must not be null when present but may be absent.
 * description may be null and is tracked by an isset flag. name, artist_name and artwork_url share
 * one string adapter, while description has its own.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APIPodcastInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIResponse.APIPodcastInfo>() {
  /**
   * The first key is podcast_id; it is the only key here whose name differs from its property by
   * more than snake_case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("podcast_id", "name", "description", "artist_name",
      "artwork_url", "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * position is read as an Int, so a number that cannot be read as an Int makes the reader fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  override fun fromJson(reader: JsonReader): APIResponse.APIPodcastInfo {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var _isset_description: Boolean = false
    var artistName: String? = null
    var artworkUrl: String? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "podcast_id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          // A null description is stored as null; the flag records that the key was present.
          description = descriptionAdapter.fromJson(reader)
          _isset_description = true
        }
        3 -> {
          artistName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("artistName", "artist_name", reader)
        }
        4 -> {
          artworkUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("artworkUrl", "artwork_url", reader)
        }
        5 -> {
          position = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("position", "position", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"podcast_id":7,"name":"N","description":null} gives id 7, name N and a null
    // description, with artistName, artworkUrl and position kept from APIPodcastInfo().
    return APIResponse.APIPodcastInfo().apply {
      this.id = id ?: this.id
      this.name = name ?: this.name
      if (_isset_description) {
        this.description = description
      }
      this.artistName = artistName ?: this.artistName
      this.artworkUrl = artworkUrl ?: this.artworkUrl
      this.position = position ?: this.position
    }
  }

  override fun toJson(writer: JsonWriter, value: APIResponse.APIPodcastInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("podcast_id")
    // The id is written back under podcast_id, matching the key fromJson reads.
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    // description is written through its own adapter, so a null description reaches the writer as
    // a null value.
    descriptionAdapter.toJson(writer, value.description)
    writer.name("artist_name")
    stringAdapter.toJson(writer, value.artistName)
    writer.name("artwork_url")
    stringAdapter.toJson(writer, value.artworkUrl)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIPodcastInfo)"
}
