/*
 * Maps a search request body to and from JSON for APIBody.SearchBody. All six keys are required
 * non-null strings, handled by one shared String adapter. fromJson reads the object in a single
 * pass and ignores unknown keys. Only after endObject does it check that every field was found,
 * throwing missingProperty for the first absent one in constructor order. toJson writes the six
 * keys in the same order as options.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBody_SearchBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.SearchBody>() {
    /**
     * The index of each name is its branch number in fromJson, so new keys must be appended here
     * and given matching branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_codename", "search_terms", "country_code", "locale", "device_token", "user_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")

    override fun fromJson(reader: JsonReader): APIBody.SearchBody {
        reader.beginObject()
        var appCodename: String? = null
        var searchTerms: String? = null
        var countryCode: String? = null
        var locale: String? = null
        var deviceToken: String? = null
        var userToken: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value. A duplicate key overwrites
            // the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
                // search_terms must be a string. For example, {"search_terms":null} throws
                // unexpectedNull here instead of producing an empty search.
                1 -> searchTerms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerms", "search_terms", reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                4 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken", "device_token", reader)
                5 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "user_token", reader)
            }
        }
        reader.endObject()

        // The arguments are positional in constructor order. For example, input holding only
        // app_codename fails with a missingProperty error that names search_terms.
        return APIBody.SearchBody(
            appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
            searchTerms ?: throw Util.missingProperty("searchTerms", "search_terms", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            locale ?: throw Util.missingProperty("locale", "locale", reader),
            deviceToken ?: throw Util.missingProperty("deviceToken", "device_token", reader),
            userToken ?: throw Util.missingProperty("userToken", "user_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: APIBody.SearchBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_codename")
        stringAdapter.toJson(writer, value_.appCodename)
        writer.name("search_terms")
        stringAdapter.toJson(writer, value_.searchTerms)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("device_token")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("user_token")
        stringAdapter.toJson(writer, value_.userToken)
        writer.endObject()
    }

    override fun toString(): String = coil.intercept.a.d(40, "GeneratedJsonAdapter(APIBody.SearchBody)")
}
