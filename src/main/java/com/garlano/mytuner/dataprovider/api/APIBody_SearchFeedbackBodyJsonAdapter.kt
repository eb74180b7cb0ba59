package com.garlano.mytuner.dataprovider.api

import com.airbnb.lottie.parser.moshi.c
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Feedback on a clicked search result. All five keys are required and none may be null.
 */
class APIBody_SearchFeedbackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBody.SearchFeedbackBody>() {
    /**
     * Key names differ from properties: clicked_result_number fills clickedPosition and
     * clicked_object_id fills objectId.
     */
    private val options: c = c.b("app_codename", "search_uuid", "clicked_result_number", "clicked_object_type", "clicked_object_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appCodename")
    private val clickedPositionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "clickedPosition")
    /**
     * objectId is a Long, so ids above Int.MAX_VALUE (2147483647) still fit.
     */
    private val objectIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): APIBody.SearchFeedbackBody {
        reader.k()
        var appCodename: String? = null
        var searchUuid: String? = null
        var clickedPosition: Int? = null
        var clickedObjectType: String? = null
        var objectId: Long? = null

        while (reader.hasNext()) {
            when (reader.x(options)) {
                -1 -> {
                    reader.y()
                    reader.z()
                }
                0 -> appCodename = stringAdapter.fromJson(reader) ?: throw Util.j("appCodename", "app_codename", reader)
                1 -> searchUuid = stringAdapter.fromJson(reader) ?: throw Util.j("searchUuid", "search_uuid", reader)
                // The error reports both the property and the key name, e.g. clickedPosition and
                // clicked_result_number.
                2 -> clickedPosition = clickedPositionAdapter.fromJson(reader) ?: throw Util.j("clickedPosition", "clicked_result_number", reader)
                3 -> clickedObjectType = stringAdapter.fromJson(reader) ?: throw Util.j("clickedObjectType", "clicked_object_type", reader)
                4 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.j("objectId", "clicked_object_id", reader)
            }
        }
        reader.q()

        // Positional arguments in key order. Swapping clickedPosition and objectId would not
        // compile (Int vs Long), but the three Strings could be swapped silently.
        return APIBody.SearchFeedbackBody(
            appCodename ?: throw Util.e("appCodename", "app_codename", reader),
            searchUuid ?: throw Util.e("searchUuid", "search_uuid", reader),
            clickedPosition ?: throw Util.e("clickedPosition", "clicked_result_number", reader),
            clickedObjectType ?: throw Util.e("clickedObjectType", "clicked_object_type", reader),
            objectId ?: throw Util.e("objectId", "clicked_object_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: APIBody.SearchFeedbackBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.k()
        writer.q("app_codename")
        stringAdapter.toJson(writer, value_.appCodename)
        writer.q("search_uuid")
        stringAdapter.toJson(writer, value_.searchUuid)
        writer.q("clicked_result_number")
        clickedPositionAdapter.toJson(writer, value_.clickedPosition)
        writer.q("clicked_object_type")
        stringAdapter.toJson(writer, value_.clickedObjectType)
        writer.q("clicked_object_id")
        objectIdAdapter.toJson(writer, value_.objectId)
        writer.n()
    }

    override fun toString(): String = coil.intercept.a.d(48, "GeneratedJsonAdapter(APIBody.SearchFeedbackBody)")
}
