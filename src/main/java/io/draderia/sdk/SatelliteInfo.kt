/*
 * Describes one satellite for Gson serialization: svid, constellation and usedInFix are always
 * set, while azimuth, elevation, signal strengths, carrier frequency and almanac/ephemeris flags
 * may be null.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

data class SatelliteInfo(
    @SerializedName("azimuth") val azimuth: Float?,
    @SerializedName("basebandCn0DbHz") val basebandCn0DbHz: Float?,
    @SerializedName("carrierFrequencyHz") val carrierFrequencyHz: Float?,
    @SerializedName("cn0DbHz") val cn0DbHz: Float?,
    @SerializedName("constellation") val constellation: ConstellationMapper,
    @SerializedName("elevation") val elevation: Float?,
    @SerializedName("hasAlmanac") val hasAlmanac: Boolean?,
    @SerializedName("hasEphemeris") val hasEphemeris: Boolean?,
    @SerializedName("svid") val svid: Int,
    @SerializedName("usedInFix") val usedInFix: Boolean,
)
