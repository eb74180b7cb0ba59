package com.garlano.mytunerlib.extras.hardware.device.handlers

import android.telephony.PhoneStateListener

/**
 * Listener of the phone state that a telephony tracker registers; listening with mask 0 stops it.
 */
@Suppress("DEPRECATION")
open class PhoneStateHandler : PhoneStateListener()
