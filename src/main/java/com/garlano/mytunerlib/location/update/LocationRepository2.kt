package com.garlano.mytunerlib.location.update

import androidx.activity.k
import com.garlano.mytunerlib.database.Category
import com.garlano.mytunerlib.kinds.ConnectionKindValues
import com.garlano.mytunerlib.core.EventLink
import com.garlano.mytunerlib.location.StateHolder
import com.garlano.mytunerlib.data.core.location.LocationUpdateRequest
import com.garlano.mytunerlib.playback.sensor.GeoPoint
import com.garlano.mytunerlib.prefs.CellLocationSnapshot
import com.garlano.mytunerlib.model.ContainerSpec
import com.garlano.mytunerlib.prefs.SingleContainerSpec
import com.garlano.mytunerlib.model.remote.location.LocationSource
import com.garlano.mytunerlib.model.limits.PlayerLimits
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.d
import kotlin.math.abs

/**
 * Turns location fixes into [CellLocationSnapshot]s and stores them.
 *
 * [saveLocked] runs under [mutex], so concurrent callers cannot lose entries of
 * [recentLocations] or store the same snapshot twice.
 */
class LocationRepository2(private val source: EventLink) {

    private val settings: PlayerLimits = source.limits as PlayerLimits
    private val mutex = Mutex()

    /**
     * The in-memory duplicate-detection buffer.
     * Kept as a `@Volatile` reference to an immutable [List]; the entire list is
     * swapped inside [saveLocked] under [mutex].
     */
    @Volatile
    private var recentLocations: List<CellLocationSnapshot?> = emptyList()

    init {
        val dispatcher = StateHolder.instance.value
        dispatcher.queue.enqueue {
            launch {
                source.configure(
                    LocationUpdateRequest(
                        settings.requestIntervalMs,
                        settings.requestDistance,
                        settings.retryCount,
                        settings.requestIntervalMs,
                        0L,
                        null,
                        null
                    )
                )
            }
            launch {
                // A single scheduled fetch. An exception is caught and ends this flow without
                // saving anything.
                flow { emit(fetchLocation(LocationSource.SCHEDULED, null)) }
                    .catch { }
                    .collect { snapshot -> if (snapshot != null) saveLocked(snapshot) }
            }
            launch {
                // Each non-null status emission starts a new REQUEST fetch. map runs them one
                // after another within this collector.
                source.network.statusFlow
                    .filterNotNull()
                    .map { fetchLocation(LocationSource.REQUEST, null) }
                    .catch { }
                    .collect { snapshot -> if (snapshot != null) saveLocked(snapshot) }
            }
        }
    }

    /**
     * Requests a location fix and builds a snapshot from it.
     * Returns `null` when [id] is not enabled or no fix is available.
     * Without [spec], the spec is taken from the current connection kind.
     */
    suspend fun fetchLocation(id: androidx.media3.container.g, spec: SingleContainerSpec?): CellLocationSnapshot? {
        // Checked before any fix is requested, so a disabled source makes no request.
        if (!source.isEnabled(id)) return null

        val raw = source.requestLocation(
            intervalMs = settings.minDelayMs,
            retryCount = settings.retryCount,
            retryDelayMs = settings.minDelayMs
        ) ?: return null

        val enrichedLocation = source.geocoder.reverseGeocode(raw.latitude, raw.longitude, if (raw.hasAccuracy()) raw.accuracy else null)

        // An explicit spec takes precedence over the current connection kind.
        val kindSpec: androidx.media3.container.g = spec ?: when (source.network.connectivity.currentKind()) {
            ConnectionKindValues.DEFAULT_KIND -> ContainerSpec.DEFAULT_SPEC
            ConnectionKindValues.SINGLE_KIND -> SingleContainerSpec.SINGLE_SPEC
            ConnectionKindValues.ALTERNATE_KIND -> ContainerSpec.ALTERNATE_SPEC
            else -> throw NoWhenBranchMatchedException()
        }
        val currentNetwork = source.network.connectivity.currentNetwork()
        val placeName = enrichedLocation?.placeName
        val placeCode = enrichedLocation?.placeCode
        val sourceId = source.sourceId

        // When this yields null, no snapshot is built, even though geocoding has already run.
        val parsedPoint = k.p(raw) ?: return null

        return CellLocationSnapshot(
            parsedPoint.gridX,
            parsedPoint.gridY,
            kindSpec.b,
            currentNetwork.b,
            id,
            System.currentTimeMillis(),
            placeName,
            placeCode,
            sourceId
        )
    }

    /**
     * Synchronizes relative cell locations inside the single-concurrency loop to avoid
     * interleaved commits or data loss.
     */
    suspend fun saveLocked(l: CellLocationSnapshot) {
        mutex.withLock {
            // return@withLock leaves only the lock block, so a duplicate skips the buffer update,
            // both saves and the sync-time write.
            if (isDuplicate(this, l)) return@withLock

            // Reassigned only while mutex is held, so two savers cannot both read the old list and
            // drop each other's entry.
            recentLocations = d.s(recentLocations + l)

            // Every accepted snapshot is saved under both categories, after it is already in the
            // duplicate buffer.
            source.save(l, Category.INITIAL)
            source.save(l, Category.FOLLOW_UP)

            val prefs = source.preferences
            val syncTime = System.currentTimeMillis()
            // The sync time is kept per snapshot kind and written only after both saves return.
            prefs.putTime(syncTime, prefs.keyFor(l.kind))
        }
    }

    /**
     * Stores a snapshot for [s] when it is recent and accurate enough.
     */
    suspend fun refreshLocation(s: GeoPoint) {
        val savedLocationAny = s

        // A point without accuracy is never stored.
        val cachedLoc = savedLocationAny.accuracy ?: return

        val timeDiff = System.currentTimeMillis() - savedLocationAny.timestamp
        val conf = settings

        // Example: with minDelayMs 60000, a point 30000 ms old with accuracy below maxAccuracy
        // goes on. At 60000 ms, or with accuracy equal to maxAccuracy, it returns.
        if (timeDiff >= conf.minDelayMs || !(cachedLoc < conf.maxAccuracy)) return
        if (!source.isEnabled(LocationSource.REFRESH)) return

        val newAddress = source.geocoder.reverseGeocode(
            savedLocationAny.latitude,
            savedLocationAny.longitude,
            savedLocationAny.accuracy
        )

        val kindSpec: androidx.media3.container.g = when (source.network.connectivity.currentKind()) {
            ConnectionKindValues.DEFAULT_KIND -> ContainerSpec.DEFAULT_SPEC
            ConnectionKindValues.SINGLE_KIND -> SingleContainerSpec.SINGLE_SPEC
            ConnectionKindValues.ALTERNATE_KIND -> ContainerSpec.ALTERNATE_SPEC
            else -> throw NoWhenBranchMatchedException()
        }
        val currentNetwork = source.network.connectivity.currentNetwork()
        val placeName = newAddress?.placeName
        val placeCode = newAddress?.placeCode
        val sourceId = source.sourceId
        val snapshot = CellLocationSnapshot(
            savedLocationAny.gridX,
            savedLocationAny.gridY,
            kindSpec.b,
            currentNetwork.b,
            LocationSource.REFRESH,
            System.currentTimeMillis(),
            placeName,
            placeCode,
            sourceId
        )
        // Refresh snapshots pass the same lock and duplicate check as fetched ones.
        saveLocked(snapshot)
    }

    companion object {
        /**
         * Returns `true` if [location] matches a recent entry with the same
         * [CellLocationSnapshot.cellId], [CellLocationSnapshot.mcc], [CellLocationSnapshot.mnc] and
         * [CellLocationSnapshot.carrierName], taken within the window configured for its kind.
         */
        @JvmStatic
        fun isDuplicate(repository: LocationRepository2, location: CellLocationSnapshot): Boolean {
            val config = repository.settings
            val window = when (location.kind) {
                LocationSource.REFRESH -> config.windowMs
                LocationSource.REQUEST -> config.holdMs
                LocationSource.SCHEDULED -> config.scheduledWindowMs
                else -> throw NoWhenBranchMatchedException()
            }

            // Null entries never match. Example: with a window of 10000 ms, entries 8000 ms apart
            // match, and entries 12000 ms apart do not.
            return repository.recentLocations.any { r ->
                r != null &&
                        r.cellId == location.cellId &&
                        r.mcc == location.mcc &&
                        r.mnc == location.mnc &&
                        r.carrierName == location.carrierName &&
                        (abs(location.timestamp - r.timestamp) <= window)
            }
        }
    }
}
