/*
 * Each extension returns a producer block that registers a listener for a provider's location
 * updates and pushes every location into the channel with trySend. Any exception thrown while
 * registering closes the channel with that cause. The block then suspends in awaitClose, and when
 * the channel closes it removes the same listener. The two functions differ only in the receiver
 * they read the manager and looper from.
 */
package com.garlano.mytunerlib.location

import android.location.Location
import android.location.LocationManager
import com.garlano.mytunerlib.tracking.location.LocationChangeListener
import de.pellatec.truth.LocationSources
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Registers for location updates and forwards them to the channel until it is closed
internal fun LocationFetcher.locationUpdates(
    provider: String,
    minTimeMs: Long,
    minDistance: Float
): suspend ProducerScope<Location>.() -> Unit = {
    val listener = LocationChangeListener({ location: Location -> trySend(location) }, 0)
    runCatching {
        val source = systemSource
        // The lazy value is forced inside runCatching, so a failure while creating it closes the
        // channel instead of escaping the block.
        val looper = providerLazy.value
        // If no manager is present, the safe call skips registration without an error, so the
        // channel stays open but empty until the collector cancels it.
        val locationManager = source.locationManager as LocationManager?
        locationManager?.requestLocationUpdates(provider, minTimeMs, minDistance, listener, looper)
    }.exceptionOrNull()?.let { close(it) }
    awaitClose {
        (systemSource.locationManager as LocationManager?)?.removeUpdates(listener)
    }
}

// Same as above, for the resolver's location source
internal fun LocationSources.locationUpdates(
    provider: String,
    minTimeMs: Long,
    minDistance: Float
): suspend ProducerScope<Location>.() -> Unit = {
    val listener = LocationChangeListener({ location: Location -> trySend(location) }, 1)
    runCatching {
        val source = b
        val looper = f.value
        // A null manager skips registration here too, and removeUpdates in awaitClose is skipped
        // the same way.
        val locationManager = source.locationManager as LocationManager?
        locationManager?.requestLocationUpdates(provider, minTimeMs, minDistance, listener, looper)
    }.exceptionOrNull()?.let { close(it) }
    awaitClose {
        (b.locationManager as LocationManager?)?.removeUpdates(listener)
    }
}
