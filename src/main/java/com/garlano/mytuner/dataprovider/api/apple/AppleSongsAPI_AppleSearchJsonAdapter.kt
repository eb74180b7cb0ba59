/*
 * Turns the search response's JSON object into an AppleSongsAPI.AppleSearch and back, handing the
 * list under "results" to a nested Moshi list adapter for its elements. Reading and writing both
 * go through that one list adapter, built once per instance from the Moshi passed in.
 */
package com.garlano.mytuner.dataprovider.api.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppleSongsAPI_AppleSearchJsonAdapter(moshi: Moshi) : JsonAdapter<AppleSongsAPI.AppleSearch>() {
    private val options = JsonReader.Options.of("results")

    private val resultsAdapter = moshi.adapter<List<AppleSongsAPI.AppleSearchResult>>(
            Types.newParameterizedType(List::class.java, AppleSongsAPI.AppleSearchResult::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): AppleSongsAPI.AppleSearch {
        reader.beginObject()
        // Records whether "results" appeared, so an absent key leaves the field as the no-argument
        // constructor sets it rather than forcing null.
        var _set = false

        var resultsV: List<AppleSongsAPI.AppleSearchResult>? = null

        while (reader.hasNext()) {
            // Index 0 is "results"; any other name gives -1 and is skipped with its value, so
            // extra fields in the response are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    resultsV = resultsAdapter.fromJson(reader)
                    _set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AppleSongsAPI.AppleSearch()
        if (_set) {
            result.results = (resultsV)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AppleSongsAPI.AppleSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String {
        val result = "GeneratedJsonAdapter(AppleSongsAPI.AppleSearch)"
        return coil.intercept.a.d(47, result)
    }
}
