/*
 * Maps Android BatteryManager status codes to enum values that Gson writes under fixed lowercase
 * or camel-case JSON names.
 */
package io.draderia.sdk

import android.os.BatteryManager
import com.google.gson.annotations.SerializedName

internal enum class BatteryStatus(val code: Int) {
    @SerializedName("charging") CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),

    @SerializedName("discharging") DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),

    @SerializedName("full") FULL(BatteryManager.BATTERY_STATUS_FULL),

    @SerializedName("notCharging") NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),

    @SerializedName("unknown") UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN);

    companion object {
        /**
         * Any code that matches no entry's code becomes UNKNOWN rather than failing.
         */
        fun fromCode(code: Int): BatteryStatus = entries.find { it.code == code } ?: UNKNOWN
    }
}
