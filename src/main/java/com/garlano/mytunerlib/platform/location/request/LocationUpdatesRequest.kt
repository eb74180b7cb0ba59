package com.garlano.mytunerlib.platform.location.request

import com.google.android.gms.location.LocationRequest

/**
 * A request for location updates, as the location client takes it.
 */
class LocationUpdatesRequest(val request: LocationRequest)
