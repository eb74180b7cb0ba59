package de.pellatec.truth

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.garlano.mytunerlib.location.providers.LocationClientHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

/**
 * The location resolver's sources: a_3 its fused client (w asks for updates), b the platform
 * LocationManager's holder, f the looper the updates come on (the main looper). A flow's cleanup
 * removes its callback (a_3) or listener (b).
 */
class LocationSources(context: Context) {
    val a_3: Client = Client(LocationServices.getFusedLocationProviderClient(context))
    val b: LocationClientHelper.ManagerHolder =
        LocationClientHelper.ManagerHolder(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
    val f: Lazy<Looper> = lazy { Looper.getMainLooper() }

    class Client(private val fused: FusedLocationProviderClient) {
        fun w(request: LocationUpdateRequest, callback: LocationCallback, looper: Looper): Task<Void> =
            fused.requestLocationUpdates(request.request, callback, looper)

        fun removeLocationUpdates(callback: LocationCallback): Task<Void> = fused.removeLocationUpdates(callback)
    }
}
