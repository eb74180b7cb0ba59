/*
 * Turns platform location updates into LocationSnapshot records and passes them to registered
 * listeners. checkPermissionAndStart checks for fine or coarse location permission, then registers
 * locationListener with every enabled provider on the main thread. Each update goes to publish,
 * which builds a snapshot in an IO coroutine and calls every entry in listeners. buildSnapshot
 * adds the time from trueTimeClient, the age of the fix, the mock flag where the API has it, and
 * the id of a containing region feature when tileFilter is ready.
 */
package sdk.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import com.tappx.ads.ri
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.data.model.location.LocationSnapshot

class LocationSnapshotProvider(private val context: Context) {

    companion object {
        @Volatile
        private var instance: LocationSnapshotProvider? = null

        /** The one provider of the process, built on the first call's context. */
        fun getInstance(context: Context): LocationSnapshotProvider =
            instance ?: synchronized(this) {
                // The second null check inside the lock keeps two racing threads from building two
                // instances; the first caller's context is kept and later contexts are ignored.
                instance ?: LocationSnapshotProvider(context).also { instance = it }
            }
    }

    /**
     * SupervisorJob keeps one failed snapshot coroutine from cancelling the scope, so later
     * updates still publish.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val trueTimeClient = kotlin.math.a.l(context)
    private val tileFilter = ri(context, 27)

    /**
     * Copy-on-write lets listeners be added while publish iterates on an IO thread.
     */
    internal val listeners = CopyOnWriteArrayList<(LocationSnapshot) -> Unit>()

    internal val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    internal val locationListener = LocationListener { location ->
        publish(location)
    }

    suspend fun checkPermissionAndStart(): CollectorStatus {
        // Either permission is enough to start.
        val hasPermission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            return CollectorStatus.MISSING_PERMISSIONS
        }

        // requestLocationUpdates without a Looper uses the calling thread's looper, so callbacks
        // arrive on the main looper.
        withContext(Dispatchers.Main) {
            setList(locationListener)
        }
        return CollectorStatus.STARTED
    }

    @SuppressLint("MissingPermission")
    private fun setList(listener: LocationListener) {
        // Only enabled providers are used; with none enabled nothing is registered, yet STARTED is
        // still returned.
        val providers = locationManager.getProviders(true)
        for (provider in providers) {
            // At most one update every 5000 ms, and only after a move of 10 m.
            locationManager.requestLocationUpdates(
                provider,
                5000L,
                10f,
                listener
            )
        }
    }

    private suspend fun buildSnapshot(location: Location): LocationSnapshot {
        val trueTime = trueTimeClient.fetchTrueTime()

        // Example: fix at 1_000_000_000 ns and a current clock of 3_500_000_000 ns gives 2500 ms.
        // A zero elapsedRealtimeNanos falls back to wall-clock difference, and maxOf turns
        // negative skew into 0.
        val ageMs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            location.elapsedRealtimeAgeMillis
        } else {
            if (location.elapsedRealtimeNanos == 0L) {
                maxOf(0L, System.currentTimeMillis() - location.time)
            } else {
                maxOf(0L, (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000L)
            }
        }

        val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            // null means unknown, not "not mocked".
            null
        }

        // The lookup runs only when tileFilter's AtomicBoolean is true; the result is the id of
        // the first feature containing the point, or null.
        val foundTile = if ((tileFilter.c_3 as AtomicBoolean).get()) {
            (tileFilter.a_3 as RegionIndex?)?.features?.asSequence()?.find { feature ->
                val bbox = feature.bbox
                // The box is read as [minLon, minLat, maxLon, maxLat]; a box without exactly four
                // values never excludes a feature. Example: box [10, 40, 20, 50] passes lon 15 lat
                // 45 and rejects lon 25.
                val insideBBox = bbox.size != 4 || (
                    location.longitude >= bbox[0] &&
                    location.latitude >= bbox[1] &&
                    location.longitude <= bbox[2] &&
                    location.latitude <= bbox[3]
                )
                if (!insideBBox) return@find false

                // A single polygon is wrapped so both shapes become a list of polygons, each a
                // list of rings; other geometries never match.
                val polygons = when (val geom = feature.geometry) {
                    is PolygonGeometry -> listOf(geom.coordinates)
                    is MultiPolygonGeometry -> geom.coordinates
                    else -> emptyList()
                }
                // Inside the outer ring and in none of the holes
                polygons.any { rings ->
                    val outer = rings.firstOrNull()
                    // A missing or empty outer ring makes that polygon fail.
                    outer != null &&
                        outer.isNotEmpty() &&
                        ri.C(location.latitude, location.longitude, outer) &&
                        rings.drop(1).none { hole ->
                            ri.C(location.latitude, location.longitude, hole)
                        }
                }
            }?.properties?.id
        } else {
            null
        }

        return LocationSnapshot(
            formattedTimestamp = trueTime,
            provider = location.provider,
            latitude = location.latitude,
            longitude = location.longitude,
            altitudeMeters = location.altitude,
            speedMetersPerSecond = location.speed,
            accuracyMeters = location.accuracy,
            ageMs = ageMs,
            isMockedProvided = isMocked,
            adminTileId = foundTile
        )
    }

    fun publish(location: Location) {
        scope.launch {
            // Each update gets its own coroutine, so listeners run on IO threads and may see
            // snapshots out of order.
            val snapshot = buildSnapshot(location)
            listeners.forEach { listener ->
                listener(snapshot)
            }
        }
    }
}
