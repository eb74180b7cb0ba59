package com.garlano.ituner.location

import android.content.Context
import com.garlano.mytunerlib.playback.continuations.SyncManager
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.moloco.sdk.internal.publisher.d0
import sdk.network.SdkCoordinator
import sdk.network.data.jobScheduler.implementation.Worker

/**
 * The crowd SDK's upload worker: the job that [SdkCoordinator.initAndSchedule] schedules runs it
 * (WorkerService builds it with its one Context constructor).
 */
class LocationWorker(private val context: Context) : Worker() {

    /** Uploads the stored measurements through a new uploader ([clearWorkerConfig]). */
    override suspend fun doWork(): Worker.Result {
        clearWorkerConfig()
        return Worker.Result.Success
    }

    /** Obtains the SyncManager for [context] and runs its sync. */
    suspend fun refreshSync() {
        val syncManager = SyncManager.v(context)
        syncManager.syncLocked()
    }

    /**
     * Fetches the App Set ID.
     * Returns the ID string, or null if unavailable.
     * IDs that are not developer-scoped get an "app-" prefix.
     */
    suspend fun fetchAppSetId(): String? {
        // Any exception, including one raised while waiting for the ID, yields null rather than
        // propagating.
        return try {
            val info = d0.f(AppSet.getClient(context).appSetIdInfo)
            // Developer-scoped IDs are returned as is; any other scope gets the "app-" prefix so
            // the two kinds never compare equal.
            if (info.scope == AppSetIdInfo.SCOPE_DEVELOPER) info.id else "app-" + info.id
        } catch (e: Exception) { null }
    }

    /**
     * Creates the worker config if missing, runs its upload and then clears it.
     * Errors are swallowed; a failed upload leaves the config in place.
     */
    suspend fun clearWorkerConfig() {
        try {
            // Obtener o crear el worker
            val worker = SdkCoordinator.workerConfig ?: kotlin.math.a.m(context).also {
                SdkCoordinator.workerConfig = it
            }

            worker?.uploadPendingMeasurements(false)
        } catch (e: Exception) {
            e.toString()
            return
        }

        // Olvidar la configuración tras el upload
        try {
            // This is reached only when the upload returned without throwing, so the next call
            // builds a fresh config.
            SdkCoordinator.workerConfig = null
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * The near-me screen's start once it has the permission: starts the crowd SDK ([initSdk]), then
     * fetches a current fix and saves it (LocationHelper, which announces LOCATION_UPDATED); the
     * request spans the same ten minutes as the fix's maximum age.
     */
    suspend fun start() {
        initSdk()
        LocationHelper.fetchLocation(context, 600_000L)
    }

    /** Starts the SDK through [SdkCoordinator]. */
    suspend fun initSdk() {
        SdkCoordinator.initAndSchedule(context)
    }

}
