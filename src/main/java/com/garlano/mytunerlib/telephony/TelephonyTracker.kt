package com.garlano.mytunerlib.telephony

import android.telephony.TelephonyManager
import com.garlano.mytunerlib.telephony.events.callbacks.PhoneCallback

/**
 * Tracks the phone's call state through telephonyManager (null where there is no telephony).
 */
class TelephonyTracker(val telephonyManager: TelephonyManager?) {
    /** Stops the callback's updates. */
    fun removeCallback(callback: PhoneCallback) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            telephonyManager?.unregisterTelephonyCallback(callback)
        }
    }
}
