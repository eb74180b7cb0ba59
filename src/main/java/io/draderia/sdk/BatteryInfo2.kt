/*
 * Holds one battery reading for Gson serialization: status, charge level, and optional plug type
 * and temperature, each under a fixed JSON key.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

internal data class BatteryInfo2(
    @SerializedName("status") val status: BatteryStatus,
    @SerializedName("level") val level: Int,
    @SerializedName("pluggedType") val pluggedType: BatteryPlugType?,
    @SerializedName("temperature") val temperature: Int?,
) {
    override fun toString(): String =
        "BatteryInfo(status=$status, level=$level, pluggedType=$pluggedType, temperature=$temperature)"
}
