/*
 * Obtains a device location from the fused client or the OS LocationManager, and keeps the newest
 * fix seen in bestLocation. resolveLocation tries the fused client first and falls back to the OS
 * manager; getFreshLocation checks the cached fix, then the system's last known fixes, then the
 * fused last location, rejecting stale ones. fetchLastLocation, collectLastKnownLocations,
 * getFreshLocation and resolveLocation pass their results to updateBestLocation, which replaces
 * the cached fix under resultLock. The API level chooses between one-shot requests and
 * update-based requests on the main looper.
 */
package com.garlano.mytunerlib.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import androidx.activity.k
import com.garlano.mytunerlib.cache3.ApiErrorUtils
import com.garlano.mytunerlib.callbacks.ThunkFunction
import com.garlano.mytunerlib.common.TaskHandlers
import com.garlano.mytunerlib.core.LocationClient
import com.garlano.mytunerlib.core.LocationProvider2
import com.garlano.mytunerlib.core.location.client.LocationUpdateRequest
import com.garlano.mytunerlib.core.location.client.impl.fused.stub.StubLocationClient
import com.garlano.mytunerlib.core.settings.SharedProviders
import com.garlano.mytunerlib.tracking.location.LocationResultHandler
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.collections.n0
import kotlin.collections.s
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.tasks.await
import org.chromium.support_lib_boundary.util.a

/**
 * Shared utility for fetching location from various providers.
 */
class LocationFetcher(
    val fusedClient: LocationClient,
    val systemSource: LocationProvider2
) {
    /**
     * True when fusedClient is a StubLocationClient; it makes requestCurrentLocation return null,
     * resolveLocation use only the OS manager, and flushPendingLocations succeed without calling
     * the client.
     */
    val usesLegacyClient: Boolean = fusedClient is StubLocationClient

    /** Cached last known location (updated from any fetch). */
    @Volatile
    var bestLocation: Location? = null
        private set

    /**
     * Resolved once, on first use; getProviderForPriority tries this provider first for high
     * accuracy.
     */
    private val preferredProvider: String by lazy { SharedProviders.LOWERCASE_PREFS_PROVIDER() as String }
    /**
     * Monitor for the compare-and-replace in updateBestLocation.
     */
    val resultLock = ApiErrorUtils()

    internal val providerLazy: Lazy<Looper> = lazy { ThunkFunction(this, 3)() as Looper }

    /** Executor for location callbacks, created on first use. */
    private val executorLazy = lazy(SharedProviders.EXECUTOR_PROVIDER)

    /**
     * Suspending current location request via the fused client.
     * Below API 31 the first batch of location updates is used instead and its newest fix returned.
     * Returns null on stubs, on missing permissions or if no result arrives.
     */
    suspend fun requestCurrentLocation(priority: Int, timeoutMs: Long?): Location? {
        // A stub client gives no fix here, so resolveLocation goes straight to
        // requestSystemLocation.
        if (usesLegacyClient) return null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // The same token source goes to getCurrentLocation and to await, so cancelling the
                // coroutine also cancels the pending task.
                val source = CancellationTokenSource()
                val location = fusedClient.getCurrentLocation(priority, source.token)
                return location.await(source) as Location?
            } catch (e: SecurityException) {
                // A SecurityException, for example from missing location permission, becomes null,
                // so callers can fall back to the OS manager.
                return null
            }
        } else {
            // Only this branch uses timeoutMs; the API 31+ branch ignores it.
            val request = LocationUpdateRequest(0L, 0f, priority, 0L, 0L, 1, timeoutMs)
            val updates: Flow<List<Location>> = if (usesLegacyClient) {
                emptyFlow()
            } else {
                j1.h<List<Location>> {
                    val callback = object : LocationResultHandler() {
                        override fun onLocationResult(result: LocationResult) {
                            // trySend does not suspend, so the callback can forward each batch
                            // without blocking.
                            trySend(result.locations)
                        }
                    }
                    fusedClient.requestLocationUpdatesWithLooper(request, callback, Looper.getMainLooper())
                    // Removes the callback when collection ends, so the registration does not
                    // outlive the request.
                    awaitClose { fusedClient.removeLocationUpdates(callback) }
                }
            }
            // Picks the newest fix in the batch by time: fixes with times 1000 and 1500 give the
            // 1500 one. A null or empty batch gives null.
            return j1.s(updates)?.maxByOrNull { it.time }
        }
    }

    /**
     * Suspending last-location request via the fused client's last location.
     */
    suspend fun fetchLastLocation(timeoutMs: Long): Location? {
        // updateBestLocation takes a list, so the single fix goes through a.u before the cache
        // update.
        val location: Location? = androidx.car.app.versioning.a.f(
            fusedClient.lastLocation,
            timeoutMs,
            TaskHandlers.LAST_LOCATION_HANDLER
        ) as Location?
        updateBestLocation(a.u(location))
        return location
    }

    /**
     * Never throws: a failure on one provider drops only that provider, and an outer failure
     * yields an empty list. The result is always passed to updateBestLocation, and an empty list
     * leaves the cache unchanged.
     */
    fun collectLastKnownLocations(): List<Location> {
        val locationManager = systemSource.locationManager as LocationManager?
        return runCatching {
            val providers = locationManager?.allProviders ?: emptyList()
            n0.N(s.S0(providers), preferredProvider)
                .mapNotNull { provider ->
                    if (locationManager != null) {
                        // getLastKnownLocation can throw, for example without permission. The
                        // per-provider runCatching keeps fixes from the other providers.
                        runCatching {
                            locationManager.getLastKnownLocation(provider)
                        }.getOrNull()
                    } else {
                        null
                    }
                }
        }.getOrDefault(emptyList()).also { updateBestLocation(it) }
    }

    /**
     * Returns a location younger than [maxAgeMillis] that is not flagged by [k.v], taken from the
     * cached location, the system's last known locations or the fused client's last location, or null.
     */
    suspend fun getFreshLocation(maxAgeMillis: Long): Location? {
        // The age check is strict: with maxAgeMillis 60000, a fix 45000 ms old is returned, and
        // one exactly 60000 ms old falls through.
        bestLocation?.let { loc ->
            if (!k.v(loc) && System.currentTimeMillis() - loc.time < maxAgeMillis) return loc
        }

        val lastKnownLocations = collectLastKnownLocations()
        // This local val shadows the property; from here bestLocation means the newest of the
        // system's last known fixes.
        val bestLocation = lastKnownLocations.maxByOrNull { it.time }

        bestLocation?.let { loc ->
            if (!k.v(loc) && System.currentTimeMillis() - loc.time < maxAgeMillis) {
                updateBestLocation(a.u(loc))
                return loc
            }
        }

        // maxAgeMillis also serves as the timeout passed to fetchLastLocation.
        val cachedFused = fetchLastLocation(maxAgeMillis)
        // Null when the fix is flagged or not younger than maxAgeMillis; that null is what the
        // method returns.
        val cachedFusedLoc = cachedFused?.takeUnless {
            k.v(it) || System.currentTimeMillis() - it.time >= maxAgeMillis
        }
        updateBestLocation(a.u(cachedFusedLoc))
        return cachedFusedLoc
    }

    /**
     * Suspending location request via the OS LocationManager.
     * Returns null when no enabled provider matches the priority.
     */
    suspend fun requestSystemLocation(priority: Int): Location? {
        // When no matching provider is enabled, the method returns before registering anything.
        val provider = getProviderForPriority(priority) ?: return null

        val deferred = CompletableDeferred<Location?>()
        val signal = CancellationSignal()
        // Cancelling the signal cancels the deferred, so await throws CancellationException rather
        // than waiting forever.
        signal.setOnCancelListener { deferred.cancel() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the executor is created on the first call that reaches this line and then
            // reused.
            val executor = executorLazy.value as java.util.concurrent.ExecutorService
            systemSource.fetchCurrentLocationAsync(provider, signal, executor) { loc ->
                deferred.complete(loc)
            }
        } else {
            // Below API 30, a listener on the main looper feeds the flow and is removed once
            // collection closes.
            val updates = j1.h<Location> {
                val locationManager = systemSource.locationManager as LocationManager?
                val listener = LocationListener { loc -> trySend(loc) }
                locationManager?.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                awaitClose { locationManager?.removeUpdates(listener) }
            }
            // The deferred is completed here with the value taken from updates, so the await below
            // returns at once.
            deferred.complete(j1.s(updates))
        }
        return deferred.await()
    }

    /**
     * With the stub client only the OS location manager is used; otherwise the fused client
     * is tried first, falling back to the OS location manager.
     */
    suspend fun resolveLocation(priority: Int, timeoutMs: Long?): Location? {
        val result = if (usesLegacyClient) {
            requestSystemLocation(priority)
        } else {
            // Fused first; the OS manager is tried only when the fused path yields null.
            requestCurrentLocation(priority, timeoutMs)
                ?: requestSystemLocation(priority)
        }
        updateBestLocation(a.u(result))
        return result
    }

    /**
     * Flushes pending locations of the fused client, bounded by [timeoutMs].
     * On the stub client, returns success immediately.
     */
    suspend fun flushPendingLocations(timeoutMs: Long): Result<Unit> {
        if (usesLegacyClient) return Result.success(Unit)
        // Any exception thrown inside the block, including one from task.await(), becomes
        // Result.failure rather than propagating.
        return runCatching {
            val task = fusedClient.flushLocations()
            e0.O(timeoutMs) {
                task.await()
            }
        }
    }

    /**
     * Maps a priority to the first enabled provider in its fallback order. For example, balanced
     * power with network off and passive on gives the passive provider. Unknown priorities give
     * null.
     */
    fun getProviderForPriority(priority: Int): String? {
        return when (priority) {
            LocationRequest.PRIORITY_HIGH_ACCURACY -> {
                if (systemSource.isProviderEnabled(preferredProvider)) {
                    preferredProvider
                } else if (systemSource.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationManager.GPS_PROVIDER
                } else if (systemSource.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    LocationManager.NETWORK_PROVIDER
                } else if (systemSource.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    LocationManager.PASSIVE_PROVIDER
                } else null
            }
            // Balanced and low power skip GPS and use network, then passive.
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, LocationRequest.PRIORITY_LOW_POWER -> {
                if (systemSource.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    LocationManager.NETWORK_PROVIDER
                } else if (systemSource.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    LocationManager.PASSIVE_PROVIDER
                } else null
            }
            // No-power requests only use the passive provider.
            LocationRequest.PRIORITY_NO_POWER -> {
                if (systemSource.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    LocationManager.PASSIVE_PROVIDER
                } else null
            }
            else -> null
        }
    }

    /**
     * Takes the newest fix in the list. With a cached time of 2000, incoming times 1500 and 2500
     * store the 2500 fix; an incoming 2000 fix keeps the cached one, because the comparison is
     * strict.
     */
    private fun updateBestLocation(locations: List<Location>) {
        val freshLoc = locations.maxByOrNull { it.time }
        freshLoc?.let { loc ->
            synchronized(resultLock) {
                val local = bestLocation
                if (local == null || loc.time > local.time) {
                    bestLocation = loc
                }
            }
        }
    }
}
