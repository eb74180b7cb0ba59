package com.garlano.mytunerlib.shared.callback.adapter

import com.garlano.mytunerlib.location.LocationCallbackAdapter
import com.google.android.gms.location.LocationResult

/**
 * The location callback of a location updates flow: hands each result's newest location to sender.
 * kind tells the flow it serves (0 the fused client's, 2 the second client's).
 */
class CallbackAdapter(val sender: (Any?) -> Unit, val kind: Int) : LocationCallbackAdapter() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation
        if (location != null) {
            sender(location)
        }
    }
}
