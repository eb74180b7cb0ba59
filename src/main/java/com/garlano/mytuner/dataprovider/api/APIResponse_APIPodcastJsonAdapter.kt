/*
 * Converts between a JSON podcast object and APIResponse.APIPodcast using Moshi. fromJson walks
 * the object's keys once and matches each one to an index in options. It stores each value in a
 * local nullable slot. It then copies only the slots that were read onto a newly constructed
 * APIPodcast, so absent keys keep that class's defaults. toJson writes all five keys back in a
 * fixed order. Both directions use the three element adapters, which are looked up once from the
 * given Moshi.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIResponse_APIPodcastJsonAdapter(moshi: Moshi) : JsonAdapter<APIResponse.APIPodcast>() {
  /**
   * The index order here must match the when branches in fromJson: podcast_id is 0 and position is
   * 4. Any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("podcast_id", "name", "artist_name",
      "artwork_url", "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "position")

  override fun fromJson(reader: JsonReader): APIResponse.APIPodcast {
    var id: Long? = null
    var name: String? = null
    var artistName: String? = null
    var artworkUrl: String? = null
    var position: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null makes the adapter return null, and Util.missingProperty
        // rejects it, naming both the property and the JSON key. If a key repeats, the later value
        // overwrites the earlier one.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "podcast_id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("name", "name",
            reader)
        2 -> artistName = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("artistName",
            "artist_name", reader)
        3 -> artworkUrl = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("artworkUrl",
            "artwork_url", reader)
        4 -> position = intAdapter.fromJson(reader) ?: throw Util.missingProperty("position",
            "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must run first or
          // skipValue would consume the name instead of its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"podcast_id": 7, "extra": true}, the result has id 7, and name, artistName, artworkUrl
    // and position stay at the APIPodcast defaults.
    return APIResponse.APIPodcast().also {
      it.id = id ?: it.id
      it.name = name ?: it.name
      it.artistName = artistName ?: it.artistName
      it.artworkUrl = artworkUrl ?: it.artworkUrl
      it.position = position ?: it.position
    }
  }

  /**
   * A null argument is refused here, so callers that may pass null need the nullSafe() wrapper the
   * message names.
   */
  override fun toJson(writer: JsonWriter, value: APIResponse.APIPodcast?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("podcast_id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("artist_name")
    stringAdapter.toJson(writer, value.artistName)
    writer.name("artwork_url")
    stringAdapter.toJson(writer, value.artworkUrl)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.APIPodcast)"
}
