package com.cyleren.sdk.data.telephony

import android.telephony.TelephonyDisplayInfo

/**
 * A phone-state callback that [PhoneStateForwarder] hands to the listener's executor (written from
 * that caller). Kind 0, the only one built, passes a display-info change to the listener's hub.
 */
internal class TelephonyCallbackTask(
    private val kind: Int,
    private val listener: TelephonyPhoneStateListener,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> listener.onDisplayInfoChanged(value as TelephonyDisplayInfo)
        }
    }
}
