package com.garlano.mytunerlib.telephony.events.callbacks

import android.telephony.TelephonyCallback

/**
 * Callback of the phone state (Android 12 and later) that TelephonyTracker registers and removes.
 */
abstract class PhoneCallback : TelephonyCallback()
