package com.garlano.mytunerlib.platform.location

import android.content.Context
import android.location.Criteria
import android.os.Looper
import com.garlano.mytunerlib.location.providers.LocationClientHelper
import com.garlano.mytunerlib.platform.location.request.LocationRequestSpec
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.Task

/**
 * The source of the location updates flows: usesFrameworkProvider picks the platform
 * LocationManager (bestProvider names its provider for an accuracy) over the fused client, which
 * locationClient asks for updates on looper's thread (the main looper). A flow's cleanup removes its
 * callback or listener through the LocationClientHelper sources.
 */
class LocationProviderClient(context: Context, val usesFrameworkProvider: Boolean) : LocationClientHelper(context) {
    val looper: Lazy<Looper> = lazy { Looper.getMainLooper() }
    val locationClient: Client = Client()

    /** The latest location update that a flow of this client handed on (r block 11 records it). */
    @Volatile var lastLocation: Any? = null

    /** The enabled platform provider that best meets accuracy, or null when none does. */
    fun bestProvider(accuracy: Int): String? {
        val criteria = Criteria()
        criteria.accuracy = accuracy
        return managerHolder.locationManager?.getBestProvider(criteria, true)
    }

    inner class Client {
        /** Requests the updates of request for callback, delivered on looper. */
        fun g(request: LocationRequestSpec, callback: LocationCallback, looper: Looper): Task<Void> =
            fusedClient.requestLocationUpdates(request.toLocationRequest(), callback, looper)
    }
}
