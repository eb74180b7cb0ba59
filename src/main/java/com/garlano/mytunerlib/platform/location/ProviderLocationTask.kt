package com.garlano.mytunerlib.platform.location

import android.location.Location
import android.location.LocationListener
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import standin.minified.SuspendBlock

/**
 * The block of a platform provider's location updates flow (MediaRepository's, when the client
 * uses the framework provider): asks providerName for updates every intervalMillis or minDistance
 * metres, on the client's looper, and sends each location to the flow until it closes, which
 * removes the listener.
 */
class ProviderLocationTask(
    private val client: LocationProviderClient,
    private val providerName: String,
    private val intervalMillis: Long,
    private val minDistance: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun body(receiver: Any?): Any? {
        val scope = receiver as ProducerScope<Any?>
        val manager = client.managerHolder.locationManager
        val listener = LocationListener { location: Location -> scope.trySend(location) }
        manager?.requestLocationUpdates(providerName, intervalMillis, minDistance, listener, client.looper.value as Looper)
        scope.awaitClose { manager?.removeUpdates(listener) }
        return Unit
    }
}
