package com.garlano.mytunerlib.tracking.location

import com.google.android.gms.location.LocationCallback

/** The fused client's callback for batches of location updates delivered on a Looper. */
abstract class LocationResultHandler : LocationCallback()
