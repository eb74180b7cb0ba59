/*
 * Serves stored location records and live location updates, and requests new locations when the
 * stored ones are too old. Reads go through the DAO on store, while live updates and explicit
 * requests go through queue, which is built once at construction. trackLocations merges trigger
 * flows and, under a mutex, checks the newest stored record before requesting a new location. The
 * LibraryRepository members forward to the location members and ignore their arguments.
 */
package com.garlano.mytunerlib.cache

import android.content.Context

import androidx.appcompat.widget.w

import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform as OnEachFlow
import com.garlano.mytunerlib.continuations2.LazyProviders
import com.garlano.mytunerlib.functions.adapters.SuspendLambdaWrapper as SuspendListener
import com.garlano.mytunerlib.net.coroutines.CoroutineScopeHolder
import com.garlano.mytunerlib.digits.dao.MediaDao as AppDatabase
import com.garlano.mytunerlib.location.LocationSource
import com.garlano.mytunerlib.model.LocationRecord
import com.garlano.mytunerlib.callbacks.PlayerSettings as LocationSettings
import com.garlano.mytunerlib.platform.location.LocationProviderClient
import com.garlano.mytunerlib.platform.location.ProviderLocationTask
import com.garlano.mytunerlib.platform.location.request.LocationRequestSpec
import com.garlano.mytunerlib.dao2.DubFlowDao as Preferences
import com.garlano.mytunerlib.triggers.LocationTrigger
import com.garlano.mytunerlib.utils.FlowErrorHandler

import kotlinx.coroutines.e0
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * syncEnabled is not kept as a field; it is only handed to queue and read by init.
 */
class MediaRepository(
    val context: Context,
    val config: LocationSettings,
    val store: AppDatabase,
    val preferences: Preferences,
    syncEnabled: Boolean,
    val downloadManager: androidx.media3.exoplayer.offline.e,
) : LocationSource, com.garlano.mytunerlib.models.LibraryRepository {
    val queue = w(context, config, syncEnabled, downloadManager)

    val cachedValue = lazy(FlowProvider(this, 1))

    init {
        val eventScope = LazyProviders.getPreferences()
        // When syncEnabled is false, no listener is registered and nothing is launched in
        // eventScope.
        if (syncEnabled) {
            val listener = SuspendListener(androidx.datastore.core.f(this, null, 7))
            // The listeners collection is only changed while eventScope.lock is held.
            synchronized(eventScope.lock) {
                eventScope.listeners.add(listener)
            }
            CoroutineScopeHolder.launchInScope(eventScope, null, androidx.datastore.core.r(this, null, 9) as Function2<*, *, *>, 3)
        }
    }

    /**
     * Any exception from building the pending intent or from queue.M becomes a failed Result
     * instead of being thrown; success carries Unit.
     */
    suspend fun requestLocationUpdates(requestCode: Int, request: LocationRequestSpec): Result<Unit> =
        runCatching {
            val pendingIntent = com.google.common.util.concurrent.f.z(context, requestCode)
            queue.M(request, pendingIntent, config.pollInterval)
        }

    /**
     * Passes 55 to getLatest; listEntries returns this same list.
     */
    override fun getRecentLocations(): List<LocationRecord> =
        store.locationDao.getLatest(55)

    override fun observeLocations(request: LocationRequestSpec): Flow<*> {
        val empty = emptyFlow<Any?>()
        // The catch only covers building the flow; exceptions raised later, while the flow is
        // collected, do not reach it.
        return try {
            val provider = queue.e_3 as LocationProviderClient
            val usesFramework = provider.usesFrameworkProvider
            val updates: Flow<*> = if (usesFramework) {
                val providerName = provider.bestProvider(request.accuracy)
                // When no provider name comes back for the requested accuracy, the framework path
                // yields the empty flow.
                val source = if (providerName == null) {
                    empty
                } else {
                    j1.h(ProviderLocationTask(provider, providerName, request.intervalMillis, request.minDistance, null, 0))
                }
                coil.compose.l(source, 6)
            } else {
                if (usesFramework) empty else j1.h(androidx.compose.foundation.gestures.m(provider, request, null, 5))
            }
            // Both branches are wrapped the same way, with a step built from provider.
            androidx.datastore.core.v(OnEachFlow(updates, androidx.datastore.core.r(provider, null, 11), 8), 3)
        } catch (e: SecurityException) {
            empty
        }
    }

    override suspend fun requestCurrentLocation() {
        queue.H(5060L)
    }

    override suspend fun refresh() {
        e0.o(LocationAction(this, null, 2) as Function2<*, *, *>)
    }

    // LazyComponents hands this repository on as the library repository (RadioFetcher, ServiceHub,
    // the sync steps): its members under those names.
    override fun listEntries(): List<*> = getRecentLocations()

    /**
     * params is ignored and the same flow object is returned on every call.
     */
    override fun observeEntries(params: com.garlano.mytunerlib.playback.state.LocationRequest2): kotlinx.coroutines.flow.m<*> =
        kotlinx.coroutines.flow.l.a

    /**
     * param1 is ignored; the request is launched in GlobalScope, so no caller's scope cancels it,
     * and the launched Job is returned.
     */
    override fun fetchEntry(param1: com.garlano.mytunerlib.sync.scheduler.SyncStepLambda): Any =
        kotlinx.coroutines.GlobalScope.launch { requestCurrentLocation() }

    override fun refresh(param1: kotlin.coroutines.f<*>): Any? = kotlinx.coroutines.callSuspend(param1) { refresh() }

    suspend fun runRefresh() {
        refresh()
    }

    override suspend fun trackLocations() {
        val attempts = config.maxRetries
        val maxAge = config.cacheTtl
        val triggers = FlowProvider(this, 0)
        val timedTriggers = TimedFlowProvider(this, 0)
        val requestSource = TimedFlowProvider(this, 1)
        val onLocation = LocationAction(this, null, 1)
        // Nothing is tracked unless maxAge passes this check; otherwise the method returns at
        // once.
        if (com.facebook.appevents.l.k(maxAge)) {
            val mutex = Mutex()
            val merged = j1.n(j1.x(triggers(), timedTriggers(10475L)))
            val mapped = coil.compose.l(merged, 5)
            val onTrigger: suspend (LocationTrigger) -> Unit = {
                // Triggers arriving while a request is still running are skipped
                if (!mutex.isLocked) {
                    mutex.withLock {
                        // An empty table gives null, which counts as stale. Example: with maxAge
                        // 60000, a record stored 30000 ms ago is fresh and no request is made,
                        // while one stored 90000 ms ago leads to a request built with attempts and
                        // maxAge.
                        val latest = store.locationDao.getLatest(1).maxByOrNull { it.timestamp }
                        val fresh = latest?.takeIf { System.currentTimeMillis() - it.timestamp < maxAge }
                        // A new location is only requested when no stored one is younger than maxAge
                        val location = if (fresh != null) {
                            null
                        } else {
                            e0.P(maxAge, LocationRequestTask(requestSource, attempts, maxAge, null))
                        }
                        // onLocation runs for every trigger that gets the lock, and receives null
                        // when the stored location was still fresh.
                        onLocation(location)
                    }
                }
            }
            // FlowErrorHandler is attached before the flow is consumed, so errors raised by the
            // trigger flow and by onTrigger pass through it.
            j1.k(kotlinx.coroutines.flow.w(OnEachFlow(mapped, onTrigger, 8), FlowErrorHandler(3, 2, null)))
        }
    }
}
