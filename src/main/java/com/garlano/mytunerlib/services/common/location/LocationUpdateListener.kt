package com.garlano.mytunerlib.services.common.location

import android.location.LocationListener

/**
 * Listener of the platform location updates that a location tracker requests and removes.
 */
interface LocationUpdateListener : LocationListener
