package com.garlano.mytunerlib.location.providers

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * The two location sources a location tracker uses: the platform LocationManager (through
 * managerHolder, null where the service is missing) and the fused location client.
 */
open class LocationClientHelper(
    val managerHolder: ManagerHolder,
    val fusedClient: FusedLocationProviderClient,
) {
    constructor(context: Context) : this(
        ManagerHolder(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?),
        LocationServices.getFusedLocationProviderClient(context),
    )

    class ManagerHolder(val locationManager: LocationManager?)
}
