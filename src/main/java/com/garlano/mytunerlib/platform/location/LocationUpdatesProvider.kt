package com.garlano.mytunerlib.platform.location

import android.content.Context
import android.os.Looper
import com.garlano.mytunerlib.location.providers.LocationClientHelper
import com.garlano.mytunerlib.platform.location.request.LocationUpdatesRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.Task

/**
 * The source of a location updates flow: locationClient requests the updates on looper's thread
 * (the main looper); the flow's cleanup removes its callback through the fused client.
 */
class LocationUpdatesProvider(context: Context) : LocationClientHelper(context) {
    val looper: Lazy<Looper> = lazy { Looper.getMainLooper() }
    val locationClient: Client = Client()

    inner class Client {
        /** Requests the updates of request for callback, delivered on looper. */
        fun g(request: LocationUpdatesRequest, callback: LocationCallback, looper: Looper): Task<Void> =
            fusedClient.requestLocationUpdates(request.request, callback, looper)
    }
}
