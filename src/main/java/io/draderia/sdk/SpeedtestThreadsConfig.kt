/*
 * Gson-mapped speedtest thread settings: initial and max Int values plus two Long scale
 * thresholds, all null when absent.
 */
package io.draderia.sdk

import com.google.gson.annotations.SerializedName

data class SpeedtestThreadsConfig(
    @SerializedName("initial") val initial: Int? = null,
    @SerializedName("max") val max: Int? = null,
    @SerializedName("scaleAt") val scaleAt: Long? = null,
    @SerializedName("scaleMaxAt") val scaleMaxAt: Long? = null,
)
