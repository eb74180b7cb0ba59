/*
 * Holds device, locale and OS details that Gson serializes under the names given in
 * SerializedName.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

/**
 * DeviceInfoProvider fills every field from Build, the default Locale and TimeZone, and
 * EmulatorDetector.
 */
internal data class DeviceInfo(
    @SerializedName("country")
    val country: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("emulator")
    val emulator: Boolean,
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("osRelease")
    val osRelease: String,
    @SerializedName("osVersion")
    val osVersion: Int,
    @SerializedName("timezone")
    val timezone: String,
)
