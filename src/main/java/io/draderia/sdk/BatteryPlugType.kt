package io.draderia.sdk

import android.os.BatteryManager
import com.google.gson.annotations.SerializedName

/**
 * The power source a battery reading names (BatteryInfo's pluggedType), written from its caller
 * BatteryInfoProvider: code holds the matching BatteryManager "plugged" constant.
 */
internal enum class BatteryPlugType(val code: Int) {
    @SerializedName("ac") AC(BatteryManager.BATTERY_PLUGGED_AC),

    @SerializedName("usb") USB(BatteryManager.BATTERY_PLUGGED_USB),

    @SerializedName("wireless") WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS),

    @SerializedName("dock") DOCK(BatteryManager.BATTERY_PLUGGED_DOCK);

    companion object {
        /** Null when the device runs on its battery (0) or the reading has no value. */
        fun fromValue(code: Int): BatteryPlugType? = entries.find { it.code == code }
    }
}
