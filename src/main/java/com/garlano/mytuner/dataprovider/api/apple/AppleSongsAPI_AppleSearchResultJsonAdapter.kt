/*
 * Maps one track object of the search JSON onto an AppleSongsAPI.AppleSearchResult and back. Four
 * string fields share one String adapter and trackId uses a boxed Long adapter; the JSON key
 * artworkUrl60 is carried in the artworkUrl property. Reading collects values first and assigns
 * them only afterwards, so the object is built once the whole JSON object has been consumed.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppleSongsAPI_AppleSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<AppleSongsAPI.AppleSearchResult>() {
    /**
     * Option indices 0 to 4 follow this order and must match the when branches below.
     */
    private val options = JsonReader.Options.of("artistName", "trackName", "artworkUrl60", "trackId", "previewUrl")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "artistName")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "trackId")

    override fun fromJson(reader: JsonReader): AppleSongsAPI.AppleSearchResult {
        reader.beginObject()
        // One bit per key: 0x01 artistName, 0x02 trackName, 0x04 artworkUrl60, 0x08 trackId, 0x10
        // previewUrl. For example, JSON holding only artistName and trackId ends with 0x09, so
        // only those two properties are assigned.
        var _set = 0

        var artistNameV: String? = null
        var trackNameV: String? = null
        var artworkUrlV: String? = null
        var trackIdV: Long? = null
        var previewUrlV: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    artistNameV = stringAdapter.fromJson(reader)
                    _set = _set or 0x01
                }
                1 -> {
                    trackNameV = stringAdapter.fromJson(reader)
                    _set = _set or 0x02
                }
                2 -> {
                    artworkUrlV = stringAdapter.fromJson(reader)
                    _set = _set or 0x04
                }
                3 -> {
                    trackIdV = longAdapter.fromJson(reader)
                    _set = _set or 0x08
                }
                4 -> {
                    previewUrlV = stringAdapter.fromJson(reader)
                    _set = _set or 0x10
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AppleSongsAPI.AppleSearchResult()
        // Keys absent from the JSON leave their property as the no-argument constructor set it.
        if ((_set and 0x01) != 0) {
            result.artistName = (artistNameV)
        }
        if ((_set and 0x02) != 0) {
            result.trackName = (trackNameV)
        }
        if ((_set and 0x04) != 0) {
            result.artworkUrl = (artworkUrlV)
        }
        if ((_set and 0x08) != 0) {
            result.trackId = (trackIdV)
        }
        if ((_set and 0x10) != 0) {
            result.previewUrl = (previewUrlV)
        }
        return result
    }

    /**
     * Writes all five names in a fixed order whatever the property values are.
     */
    override fun toJson(writer: JsonWriter, value_: AppleSongsAPI.AppleSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistName")
        stringAdapter.toJson(writer, value_.artistName)
        writer.name("trackName")
        stringAdapter.toJson(writer, value_.trackName)
        writer.name("artworkUrl60")
        stringAdapter.toJson(writer, value_.artworkUrl)
        writer.name("trackId")
        longAdapter.toJson(writer, value_.trackId)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.endObject()
    }

    override fun toString(): String {
        val result = "GeneratedJsonAdapter(AppleSongsAPI.AppleSearchResult)"
        return coil.intercept.a.d(53, result)
    }
}
