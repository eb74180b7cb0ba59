package io.draderia.sdk

import com.google.gson.annotations.SerializedName

internal data class BatteryInfo(
    @SerializedName("status") val status: BatteryStatus,
    @SerializedName("level") val level: Int,
    @SerializedName("pluggedType") val pluggedType: BatteryPlugType?,
    @SerializedName("temperature") val temperature: Int?,
) {
    /**
     * pluggedType and temperature may print null.
     */
    override fun toString(): String =
        "BatteryInfo(status=$status, level=$level, pluggedType=$pluggedType, temperature=$temperature)"
}
