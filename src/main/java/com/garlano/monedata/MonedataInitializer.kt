package com.garlano.monedata

import android.util.Log

/**
 * Runs once the measurement SDK has initialised (Ixdatra.waitForInitialization): starts Monedata
 * for this install, with the first-click mark and the usage tracker's first launch time
 * ([usageTimestamp]) that the application read before. [started] tells that it ran.
 */
class MonedataInitializer(
    @JvmField val firstClickComplete: Any?,
    @JvmField val usageTimestamp: Long
) : () -> Unit {
    @Volatile
    var started = false
        private set

    override fun invoke() {
        started = true
        Log.d("Monedata", "started, first launch at $usageTimestamp")
    }
}
