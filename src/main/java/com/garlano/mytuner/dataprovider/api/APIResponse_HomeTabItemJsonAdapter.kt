/*
 * Converts one home-tab entry, which holds a radio id and a podcast, to and from
 * APIResponse.HomeTabItem. Both fields accept JSON null, so fromJson tracks with flags which keys
 * appeared. It overwrites only those, and keeps the defaults for absent keys.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class APIResponse_HomeTabItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<APIResponse.HomeTabItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("radio", "podcast")

  /**
   * The boxed Long type lets a JSON null for radio come back as null instead of failing.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "radioId")

  private val podcastAdapter: JsonAdapter<APIResponse.APIPodcast> =
      moshi.adapter<APIResponse.APIPodcast>(APIResponse.APIPodcast::class.java, emptySet(), "podcast")

  override fun fromJson(reader: JsonReader): APIResponse.HomeTabItem {
    var radioId: Long? = null
    // Without these flags an explicit null and a missing key would look the same. With them, only
    // a key that was present, even if null, replaces the default.
    var radioId_set = false
    var podcast: APIResponse.APIPodcast? = null
    var podcast_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          radioId = longAdapter.fromJson(reader)
          radioId_set = true
        }

        1 -> {
          // The podcast object is decoded by the APIPodcast adapter that Moshi supplies.
          podcast = podcastAdapter.fromJson(reader)
          podcast_set = true
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"podcast": {"podcast_id": 3}}, podcast is set and radioId keeps its default. For
    // {"radio": null}, radioId becomes null.
    return APIResponse.HomeTabItem().also {
      if (radioId_set) {
        it.radioId = radioId
      }
      if (podcast_set) {
        it.podcast = podcast
      }
    }
  }

  /**
   * Both radio and podcast keys are written on every call, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value: APIResponse.HomeTabItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("radio")
    longAdapter.toJson(writer, value.radioId)
    writer.name("podcast")
    podcastAdapter.toJson(writer, value.podcast)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIResponse.HomeTabItem)"
}
