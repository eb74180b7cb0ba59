package sdk.data.model.mobile

import android.telephony.TelephonyManager

/**
 * TelephonyManager's data connection state.
 */
enum class MobileDataState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    SUSPENDED,
    DISCONNECTING,
    UNKNOWN;

    companion object {
        /** Any code other than the TelephonyManager.DATA_* states gives UNKNOWN. */
        fun fromInt(state: Int): MobileDataState = when (state) {
            TelephonyManager.DATA_DISCONNECTED -> DISCONNECTED
            TelephonyManager.DATA_CONNECTING -> CONNECTING
            TelephonyManager.DATA_CONNECTED -> CONNECTED
            TelephonyManager.DATA_SUSPENDED -> SUSPENDED
            TelephonyManager.DATA_DISCONNECTING -> DISCONNECTING
            else -> UNKNOWN
        }
    }
}
