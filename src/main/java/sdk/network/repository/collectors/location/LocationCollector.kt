/*
 * Keeps a single location collector that starts location updates through a shared provider and
 * caches the latest snapshot together with the elapsed-realtime moment it was stored, so later
 * reads can report its age. getInstance binds the application context and provider; collect starts
 * updates when the provider reports STARTED and attaches the internal listener; onStop detaches it
 * and clears the STARTED status; reset runs both in turn.
 */
package sdk.network.repository.collectors.location

import android.content.Context
import android.os.SystemClock
import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicReference
import sdk.data.model.location.LocationSnapshot
import sdk.network.BaseCollector
import sdk.network.CollectorStatus
import sdk.network.LocationSnapshotCallback
import sdk.network.LocationSnapshotListener
import sdk.network.LocationSnapshotProvider
import sdk.network.LocationState

@Keep
object LocationCollector : BaseCollector() {
    val TAG = this::class.java.simpleName
    const val MAX_LOCATION_ACCURACY_M = 100f
    const val MAX_LOCATION_AGE_MS = 5_000L

    private var appContext: Context? = null
    private var locUtil: LocationSnapshotProvider? = null
    private val state = AtomicReference<LocationState?>(null)
    private val internalLocationListener = LocationSnapshotListener()

    /**
     * Only the first call binds a context, and later arguments are ignored. Until it runs, the
     * provider is null, so collect reports MISSING_PERMISSIONS and register returns null.
     */
    fun getInstance(appContext: Context): LocationCollector {
        if (this.appContext == null) {
            this.appContext = appContext.applicationContext
            locUtil = LocationSnapshotProvider.getInstance(appContext.applicationContext)

        }
        return this
    }

    fun setLastKnownLocationSnapshot(value: LocationSnapshot?) {
        // The elapsed-realtime clock keeps counting through wall-clock changes, so ages stay
        // consistent.
        val nowElapsed = value?.let { SystemClock.elapsedRealtime() }
        state.set(
            when {
                // Update to Last Know Location
                value != null -> {
                    nowElapsed?.let {
                        LocationState(value, it)
                    }
                }
                // Clear Internal State
                else -> null
            }
        )
    }

    fun getLastKnownLocationSnapshot(): LocationSnapshot? {
        val currentLocationState = state.get()

        return currentLocationState?.let {
            // Example: stored at 10_000 ms and read at 13_500 ms gives an ageMs of 3_500; the
            // stored state itself is not changed.
            val elapsed = SystemClock.elapsedRealtime() - it.elapsedMillis
            return it.snapshot.copy(
                ageMs = elapsed
            )
        }
    }

    fun getLocationSnapshot(): LocationSnapshot? {
        return getLastKnownLocationSnapshot()
    }


    override suspend fun reset() {
        onStop()
        collect()
    }

    override suspend fun onStop() {
        locUtil?.apply {
            listeners.remove(internalLocationListener)
            locationManager.removeUpdates(locationListener)
        }
        // No longer STARTED, so the next collect registers the updates again.
        setReason(CollectorStatus.MISSING_PERMISSIONS)
    }

    internal fun register(locationSnapshotListener: LocationSnapshotCallback): Boolean? {
        // Gives null without a provider; otherwise gives the result of addIfAbsent.
        return locUtil?.listeners?.addIfAbsent(locationSnapshotListener)
    }


    internal fun unregister(locationSnapshotListener: LocationSnapshotCallback): Boolean? {
        return locUtil?.listeners?.remove(locationSnapshotListener)
    }

    override suspend fun collect(): CollectorStatus {
        // An early return here stops the provider from being started, and the listener added, a
        // second time.
        if (reason == CollectorStatus.STARTED) {
            return reason!!
        }
        setReason(locUtil?.checkPermissionAndStart() ?: CollectorStatus.MISSING_PERMISSIONS)

        // If We Are Started Then Register Listeners
        if (reason == CollectorStatus.STARTED) {
            locUtil?.listeners?.addIfAbsent(internalLocationListener)
        }
        return reason!!
    }
}
