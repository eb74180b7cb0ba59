package de.pellatec.truth

import com.google.android.gms.location.LocationRequest

/** The location resolver's request for updates: the fused client's request it stands for. */
class LocationUpdateRequest(val request: LocationRequest)
