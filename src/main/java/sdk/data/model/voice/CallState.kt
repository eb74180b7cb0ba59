package sdk.data.model.voice

import android.telephony.TelephonyManager

/**
 * TelephonyManager's call state.
 */
enum class CallState {
    CALL_STATE_IDLE,
    CALL_STATE_RINGING,
    CALL_STATE_OFFHOOK,
    UNKNOWN;

    companion object {
        /** Any code other than the TelephonyManager.CALL_STATE_* values gives UNKNOWN. */
        fun fromInt(state: Int): CallState = when (state) {
            TelephonyManager.CALL_STATE_IDLE -> CALL_STATE_IDLE
            TelephonyManager.CALL_STATE_RINGING -> CALL_STATE_RINGING
            TelephonyManager.CALL_STATE_OFFHOOK -> CALL_STATE_OFFHOOK
            else -> UNKNOWN
        }
    }
}
