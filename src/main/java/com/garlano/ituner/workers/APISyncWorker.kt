/*
 * Keeps local radio data fresh in the background: doWork launches three syncs at once (stations,
 * profiles, play statistics) and waits for all of them. The station sync goes through syncIfDue.
 * It reads stored timestamps, the request interval and the cached locale from Setting. It calls
 * the API only when the locale changed, or when both the two-minute request guard and the update
 * interval have passed. doWork alone decides between success and retry.
 */
package com.garlano.ituner.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.garlano.mytuner.dataprovider.db.objects.Setting
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.facebook.appevents.codeless.k
import com.facebook.appevents.iap.v
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordato.radios.egypt.R
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Background worker that refreshes the local database from the API when an update is due.
 */
class APISyncWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

    /**
     * supervisorScope keeps one failing sync from cancelling the others, and it returns only after
     * every child finishes, so a retry is reported once the remaining syncs have also completed.
     */
    override suspend fun doWork(): Result = supervisorScope {
        try {
            Timber.d("Background API sync started")

            // We can start many deferred, and await the completion.
            val stationsDeferred = async { syncStations(this@APISyncWorker) }
            val profilesDeferred = async { syncProfiles() }
            val statisticsDeferred = async { syncStatistics() }

            // The syncs run concurrently inside supervisorScope, so a failure in one surfaces at
            // its await and reaches the catch.
            stationsDeferred.await()
            profilesDeferred.await()
            statisticsDeferred.await()

            Timber.d("All important API endpoints updated successfully!")

            // Indicate whether the work finished successfully with the Result
            Result.success()
        } catch (ex: Exception) {
            Timber.d("Background job not properly ended. " + ex.message)
            // Cancellations and socket timeouts still lead to a retry but stay out of the crash
            // report.
            if (ex !is CancellationException && ex !is SocketTimeoutException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            Result.retry()
        }
    }

    companion object {

        suspend fun syncIfDue(worker: APISyncWorker) {
            try {
                val currentTimestamp = System.currentTimeMillis() / 1000
                val database = ObfuscatedApplicationBase.getInstance().database

                // Get timestamps for cache decisions
                val currentServerTimestamp = Setting.getStringSetting(database, "setting_key.server_timestamp")?.toLongOrNull() ?: 0L
                val lastRequestedTimestamp = Setting.getStringSetting(database, "setting_key.network_requests.last_requested")?.toLongOrNull() ?: 0L
                val lastUpdatedTimestamp = Setting.getStringSetting(database, "setting_key.network_requests.last_received")?.toLongOrNull() ?: 0L
                // A missing or unparsable timestamp falls back to 0, so with no history both time
                // checks pass; the interval defaults to 28800 seconds, eight hours.
                val lastRequestTimeInterval = Setting.getStringSetting(database, "setting_key.network_requests.updated_data.time_interval")?.toLongOrNull() ?: 28800L

                // A changed user locale forces a refresh regardless of the timestamps
                val currentUserLocale = k.A(v.q(worker.applicationContext.resources.configuration).get(0))
                val cachedUserLocale = Setting.getStringSetting(database, "setting_key.current_locale")
                // A missing cached locale counts as a change and forces a refresh.
                val isCachedUserLocaleDifferent = (cachedUserLocale == null || cachedUserLocale != currentUserLocale)

                // Because of abs, timestamps ahead of the clock also count as recent. Example:
                // last request at 1000 s and now 1100 s gives 100, under 120, so nothing is
                // requested.
                if (!isCachedUserLocaleDifferent && abs(currentTimestamp - lastRequestedTimestamp) < 120L) {
                    Timber.d("Last data request was within 2 minutes. Skip other requests for now.")

                } else if (!isCachedUserLocaleDifferent && abs(currentTimestamp - lastUpdatedTimestamp) < lastRequestTimeInterval) {
                        Timber.d("Last database info update was at " + lastUpdatedTimestamp +
                                ", so there is no need to refresh it yet (interval " + lastRequestTimeInterval / 3600 + "h)")
                } else {
                    // If the worker is cancelled, delay throws here and the catch below absorbs
                    // it.
                    delay(10000L)

                    val newerTimestamp = q.b
                    val viewCast = ObfuscatedApplicationBase.getInstance().versionName ?: ""
                    MyTunerApi.updateRadios2(database, currentServerTimestamp, newerTimestamp, viewCast, currentUserLocale)

                    // Sent only after updateRadios2 returns without throwing.
                    EventsHelper.sendEvent(worker.applicationContext, "com.garlano.mytuner.events.FINISH_UPDATE_DB")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        private suspend fun syncProfiles() {
            // Waits ten seconds before asking the application to refresh profile info; unlike
            // syncIfDue, failures here propagate to doWork.
            delay(10000)

            ObfuscatedApplicationBase.getInstance().onUpdateProfileBasicInfoAndForMainStation()
        }

        /** The play statistics the database keeps go to the backend (v2/ituner/statistics). */
        private fun syncStatistics() {
            val app = ObfuscatedApplicationBase.getInstance()
            // Missing metadata or a missing key yields an empty codename rather than a failure.
            val codename = app.appMetaData?.getString(app.getString(R.string.manifest_key_app_def_codename)) ?: ""
            MyTunerApi.sendStatistics(app.database, codename, app.versionName ?: "")
        }

        private suspend fun syncStations(worker: APISyncWorker) {
            syncIfDue(worker)
        }
    }
}
