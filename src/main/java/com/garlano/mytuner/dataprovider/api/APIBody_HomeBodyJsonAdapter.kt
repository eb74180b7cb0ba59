/*
 * Converts a request body between JSON and APIBody.HomeBody using Moshi's streaming reader and
 * writer. fromJson walks the object once and keeps each of six recognised string keys in a local
 * variable. It builds the body only after endObject, so every key must appear with a non-null
 * string. toJson writes the same six keys in a fixed order through one shared String adapter. Both
 * directions use the snake_case names, so renaming a key means changing options, the fromJson
 * branches and the toJson name calls together.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBody_HomeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.HomeBody>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_codename", "country_code", "locale", "user_token", "device_token", "top_type")
    /**
     * One String adapter serves all six fields, because each of them is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")

    override fun fromJson(reader: JsonReader): APIBody.HomeBody {
        reader.beginObject()
        var appCodename: String? = null
        var countryCode: String? = null
        var locale: String? = null
        var userToken: String? = null
        var deviceToken: String? = null
        var topType: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, so extra fields in
            // the input are ignored. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, but an absent key is caught only after the
                // loop. For example, {"app_codename":null} fails in this branch, while {} fails at
                // the missingProperty check for app_codename.
                0 -> appCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                2 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                3 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "user_token", reader)
                4 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken", "device_token", reader)
                5 -> topType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topType", "top_type", reader)
            }
        }
        reader.endObject()

        // The arguments are positional, so their order must match the HomeBody constructor; the
        // first absent field in this order is the one reported.
        return APIBody.HomeBody(
            appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            locale ?: throw Util.missingProperty("locale", "locale", reader),
            userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
            deviceToken ?: throw Util.missingProperty("deviceToken", "device_token", reader),
            topType ?: throw Util.missingProperty("topType", "top_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: APIBody.HomeBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_codename")
        stringAdapter.toJson(writer, value_.appCodename)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("user_token")
        stringAdapter.toJson(writer, value_.userToken)
        writer.name("device_token")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("top_type")
        stringAdapter.toJson(writer, value_.topType)
        writer.endObject()
    }

    override fun toString(): String = coil.intercept.a.d(38, "GeneratedJsonAdapter(APIBody.HomeBody)")
}
