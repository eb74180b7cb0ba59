/*
 * Converts a body carrying a search uuid, a clicked result number, an object type and an object id
 * between JSON and APIBody.SearchFeedbackBody. The strings share one adapter, while
 * clicked_result_number and clicked_object_id use primitive Int and Long adapters. fromJson reads
 * all five keys in one pass. It throws for any null value, and after endObject it throws for any
 * missing key. toJson writes the fields back under the same snake_case names.
 */
package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBody_SearchFeedbackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.SearchFeedbackBody>() {
    /**
     * The JSON key clicked_result_number feeds the Kotlin property clickedPosition, and
     * clicked_object_id feeds objectId. Error messages pass both forms of each name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_codename", "search_uuid", "clicked_result_number", "clicked_object_type", "clicked_object_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")
    private val clickedPositionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "clickedPosition")
    /**
     * A Long adapter is used so that ids outside the Int range are kept whole.
     */
    private val objectIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): APIBody.SearchFeedbackBody {
        reader.beginObject()
        var appCodename: String? = null
        var searchUuid: String? = null
        var clickedPosition: Int? = null
        var clickedObjectType: String? = null
        var objectId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appCodename", "app_codename", reader)
                1 -> searchUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchUuid", "search_uuid", reader)
                // The value is read as a primitive int, and a JSON null throws instead of
                // defaulting to zero.
                2 -> clickedPosition = clickedPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickedPosition", "clicked_result_number", reader)
                3 -> clickedObjectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickedObjectType", "clicked_object_type", reader)
                4 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "clicked_object_id", reader)
            }
        }
        reader.endObject()

        // The arguments are positional, so their order must match the SearchFeedbackBody
        // constructor.
        return APIBody.SearchFeedbackBody(
            appCodename ?: throw Util.missingProperty("appCodename", "app_codename", reader),
            searchUuid ?: throw Util.missingProperty("searchUuid", "search_uuid", reader),
            clickedPosition ?: throw Util.missingProperty("clickedPosition", "clicked_result_number", reader),
            clickedObjectType ?: throw Util.missingProperty("clickedObjectType", "clicked_object_type", reader),
            objectId ?: throw Util.missingProperty("objectId", "clicked_object_id", reader)
        )
    }

    /**
     * Both numbers are written through their own primitive adapters, so they come out as JSON
     * numbers and not as strings.
     */
    override fun toJson(writer: JsonWriter, value_: APIBody.SearchFeedbackBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_codename")
        stringAdapter.toJson(writer, value_.appCodename)
        writer.name("search_uuid")
        stringAdapter.toJson(writer, value_.searchUuid)
        writer.name("clicked_result_number")
        clickedPositionAdapter.toJson(writer, value_.clickedPosition)
        writer.name("clicked_object_type")
        stringAdapter.toJson(writer, value_.clickedObjectType)
        writer.name("clicked_object_id")
        objectIdAdapter.toJson(writer, value_.objectId)
        writer.endObject()
    }

    override fun toString(): String = coil.intercept.a.d(48, "GeneratedJsonAdapter(APIBody.SearchFeedbackBody)")
}
