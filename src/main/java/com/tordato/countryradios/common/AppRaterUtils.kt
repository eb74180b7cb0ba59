/*
 * Decides whether to open the rating screen from usage-tracker counters and remote thresholds. If
 * every condition holds, it records the display before starting RaterActivity, so the same session
 * cannot show the screen twice.
 */
package com.tordato.countryradios.common

import android.app.Activity
import android.content.Intent

import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.rater.RaterActivity
import com.tordato.countryradios.screens.rater.remote.AppRaterParams
import com.tordato.countryradios.screens.rater.remote.RaterRemoteParamsFetcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object AppRaterUtils {
    /**
     * The first read blocks its thread in runBlocking until the fetch returns. Lazy's default
     * synchronized mode lets every later read reuse that one result.
     */
    private val remoteParams: AppRaterParams by lazy {
        runBlocking {
            RaterRemoteParamsFetcher(
                CountryRadiosApplication.instance.remoteConfig
            ).invoke()
        }
    }

    suspend fun showRater(activity: Activity): Boolean = coroutineScope {
        val app: CountryRadiosApplication = CountryRadiosApplication.instance
        val appUsageTrackerModule = app.appUsageTrackerModule
        val sessionCount = appUsageTrackerModule.sessionsCount
        val lastSessionRaterDisplayed = appUsageTrackerModule.raterLastDisplayedSession
        val successfulZappingCount = appUsageTrackerModule.raterSuccessfulPlayCount

        val cannotOpenBecauseWasUsedBefore = appUsageTrackerModule.wasRaterUsedBefore()
        val cannotOpenBecauseReceivedStreamError = appUsageTrackerModule.hasRaterReceivedStreamError()

        // Ends here if the caller's scope was cancelled while the counters were read, before
        // anything is recorded.
        ensureActive()

        // Needs enough successful plays, no earlier use or stream error,
        // and at least minimumSessions sessions since the last display
        if (remoteParams.enabled && successfulZappingCount >= remoteParams.zappingCount
            && !cannotOpenBecauseWasUsedBefore && !cannotOpenBecauseReceivedStreamError
            && lastSessionRaterDisplayed != sessionCount
            && lastSessionRaterDisplayed + remoteParams.minimumSessions + 1 <= sessionCount
        ) {
            // Example: if the rater was last shown in session 3 and minimumSessions is 2, it can
            // show again from session 6. Storing sessionCount here restarts that count.
            appUsageTrackerModule.raterDisplayed(sessionCount)
            coroutineContext.ensureActive()

            // Because this is a child of coroutineScope, showRater returns true only after this
            // main-thread start completes.
            launch(Dispatchers.Main) {
                val intent = Intent(activity, RaterActivity::class.java)
                activity.startActivity(intent)
            }
            return@coroutineScope true
        }
        false
    }
}
