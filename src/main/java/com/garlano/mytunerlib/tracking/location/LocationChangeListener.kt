package com.garlano.mytunerlib.tracking.location

import android.location.Location
import android.location.LocationListener

/**
 * The platform LocationManager's listener of the location updates flows: each location goes to
 * onLocation (kind 0: the fetcher's flow, 1: the resolver's).
 */
class LocationChangeListener(private val onLocation: (Location) -> Unit, val kind: Int) : LocationListener {
    override fun onLocationChanged(location: Location) {
        onLocation(location)
    }
}
