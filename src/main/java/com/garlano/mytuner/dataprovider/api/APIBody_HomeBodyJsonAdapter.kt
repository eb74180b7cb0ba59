package com.garlano.mytuner.dataprovider.api

import com.airbnb.lottie.parser.moshi.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the six snake_case keys of a home request. Every key is required and none may
 * be null.
 */
class APIBody_HomeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.HomeBody>() {
    /**
     * Branch numbers in fromJson are positions in this list, so moving a name here means
     * renumbering its branch too.
     */
    private val options: c = c.b("app_codename", "country_code", "locale", "user_token", "device_token", "top_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")

    override fun fromJson(reader: JsonReader): APIBody.HomeBody {
        reader.k()
        var appCodename: String? = null
        var countryCode: String? = null
        var locale: String? = null
        var userToken: String? = null
        var deviceToken: String? = null
        var topType: String? = null

        while (reader.hasNext()) {
            // A key outside options takes the -1 branch and sets no field.
            when (reader.x(options)) {
                -1 -> {
                    reader.y()
                    reader.z()
                }
                // A key sent with a null value fails here at once. A key never sent fails below,
                // when the body is built.
                0 -> appCodename = stringAdapter.fromJson(reader) ?: throw Util.j("appCodename", "app_codename", reader)
                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.j("countryCode", "country_code", reader)
                2 -> locale = stringAdapter.fromJson(reader) ?: throw Util.j("locale", "locale", reader)
                3 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.j("userToken", "user_token", reader)
                4 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.j("deviceToken", "device_token", reader)
                5 -> topType = stringAdapter.fromJson(reader) ?: throw Util.j("topType", "top_type", reader)
            }
        }
        reader.q()

        return APIBody.HomeBody(
            appCodename ?: throw Util.e("appCodename", "app_codename", reader),
            countryCode ?: throw Util.e("countryCode", "country_code", reader),
            locale ?: throw Util.e("locale", "locale", reader),
            userToken ?: throw Util.e("userToken", "user_token", reader),
            deviceToken ?: throw Util.e("deviceToken", "device_token", reader),
            topType ?: throw Util.e("topType", "top_type", reader)
        )
    }

    /**
     * Writes all six keys in options order. A null body is rejected rather than written out.
     */
    override fun toJson(writer: JsonWriter, value_: APIBody.HomeBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.k()
        writer.q("app_codename")
        stringAdapter.toJson(writer, value_.appCodename)
        writer.q("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.q("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.q("user_token")
        stringAdapter.toJson(writer, value_.userToken)
        writer.q("device_token")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.q("top_type")
        stringAdapter.toJson(writer, value_.topType)
        writer.n()
    }

    override fun toString(): String = coil.intercept.a.d(38, "GeneratedJsonAdapter(APIBody.HomeBody)")
}
