/*
 * Defines the JSON request bodies for the API, one immutable data class per request, nested in a
 * single object. Each property maps to a snake_case key through Gson's @SerializedName, and each
 * class is also marked for Moshi's generated adapters. Nullable types and the one default value
 * show which fields callers may pass as null or omit.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Holds no state; it only groups the body classes, so callers refer to them as APIBody.HomeBody
 * and so on.
 */
object APIBody {
    /**
     * Every field is a non-null String, so the app, country, locale, user and device must all be
     * supplied along with top_type.
     */
    @JsonClass(generateAdapter = true)
    data class HomeBody(
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("country_code")
            val countryCode: String,
            @SerializedName("locale")
            val locale: String,
            @SerializedName("user_token")
            val userToken: String,
            @SerializedName("device_token")
            val deviceToken: String,
            @SerializedName("top_type")
            val topType: String
    )

    /**
     * pushToken defaults to an empty string, so callers may omit it. firebasePushToken has no
     * default, so it must always be passed, possibly as null.
     */
    @JsonClass(generateAdapter = true)
    data class RegisterPushTokenBody(
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("device_token")
            val deviceToken: String,
            @SerializedName("push_token")
            val pushToken: String = "",
            @SerializedName("firebase_push_token")
            val firebasePushToken: String?
    )

    /**
     * Describes the device: serialNumber, locale and countryCode may be null, and the screen size
     * is sent as two whole-number dimensions.
     */
    @JsonClass(generateAdapter = true)
    data class RegisterDeviceBody(
            @SerializedName("serial_number")
            val serialNumber: String?,
            @SerializedName("device_type")
            val deviceType: String,
            @SerializedName("os_version")
            val osVersion: String,
            @SerializedName("locale")
            val locale: String?,
            @SerializedName("hardware_model")
            val hwModel: String,
            @SerializedName("screen_width")
            val screenWidth: Int,
            @SerializedName("screen_height")
            val screenHeight: Int,
            @SerializedName("country_code")
            val countryCode: String?,
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("app_version")
            val appVersion: String
    )

    /**
     * Carries the same identity fields as HomeBody, with the raw searchTerms string in place of
     * top_type.
     */
    @JsonClass(generateAdapter = true)
    data class SearchBody(
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("search_terms")
            val searchTerms: String,
            @SerializedName("country_code")
            val countryCode: String,
            @SerializedName("locale")
            val locale: String,
            @SerializedName("device_token")
            val deviceToken: String,
            @SerializedName("user_token")
            val userToken: String
    )

    /**
     * Links a click to an earlier search through searchUuid. Note the renamed keys:
     * clickedPosition becomes clicked_result_number and objectId becomes clicked_object_id, sent
     * as a Long.
     */
    @JsonClass(generateAdapter = true)
    data class SearchFeedbackBody(
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("search_uuid")
            val searchUuid: String,
            @SerializedName("clicked_result_number")
            val clickedPosition: Int,
            @SerializedName("clicked_object_type")
            val clickedObjectType: String,
            @SerializedName("clicked_object_id")
            val objectId: Long
    )

    /**
     * Each stats list is nullable and holds untyped maps, so the caller sets every entry's keys
     * and value types. With Gson's default settings, a null list is left out of the JSON, while an
     * empty list is sent as [].
     */
    @JsonClass(generateAdapter = true)
    data class SyncStatsBody(
            @SerializedName("app_codename")
            val appCodename: String,
            @SerializedName("app_version")
            val appVersion: String,
            @SerializedName("device_token")
            val deviceToken: String,
            @SerializedName("user_token")
            val userToken: String?,
            @SerializedName("plays")
            val playbackStats: List<Map<String, Any>>?,
            @SerializedName("songs")
            val songStats: List<Map<String, Any>>?,
            @SerializedName("app_usage")
            val usageStats: List<Map<String, Any>>?,
            @SerializedName("podcasts")
            val podcastStats: List<Map<String, Any>>?,
            @SerializedName("volume_changes")
            val volumeChangeStats: List<Map<String, Any>>?
    )
}
