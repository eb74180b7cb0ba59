/*
 * Detects session boundaries from stored timestamps and archives each finished session as a start
 * event and an end event in the database. onSessionStarted checks how long the app has been left,
 * and after a two-hour gap it archives the previous session and starts a new one on an IO
 * coroutine. onSessionStopped records the exit time on IO.
 */
package com.garlano.ituner.usagetracker

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.utils.Utils
import com.garlano.mytuner.dataprovider.db.objects.AppUsageEvent

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabaseCorruptException

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object AppUsageTrackerSessionUtils {

    /**
     * Timestamps arrive in seconds and are multiplied by 1000 for Date; for example, 90 becomes
     * 90000 ms. Constraint and corruption errors are swallowed, so a failure on the end event
     * leaves the start event already written.
     */
    suspend fun saveLastSession(sessionId: Int, startedLastSessionAt: Long, lastLeftAppAt: Long): Unit = coroutineScope {
        try {
            AppUsageEvent.createSessionStartupEvent(
                    ObfuscatedApplicationBase.instance.database, sessionId.toString(),
                    Date(startedLastSessionAt * 1000)
            )
            AppUsageEvent.createSessionEndEvent(
                    ObfuscatedApplicationBase.instance.database, sessionId.toString(),
                    Date(lastLeftAppAt * 1000)
            )
        } catch (ignored: SQLiteConstraintException) {
        } catch (ignored: SQLiteDatabaseCorruptException) {
        }
    }

    fun onSessionStarted(trackerModule: AppUsageTrackerModule) {
        val lastExitedAt = trackerModule.getLastExitedAppTimestamp()

        // The time is captured before launching, so the new session starts at the moment of this
        // call rather than when the coroutine runs.
        val currentSeconds = Utils.getCurrentTimeInSeconds()

        // A new session begins after more than two hours away from the app
        if (currentSeconds - lastExitedAt > 7200L) {
            // The save runs before sessionStarted in the same coroutine, so the archived events
            // use the old session count and timestamps before they are overwritten. On a fresh
            // install lastExitedAt is 0, which passes the check, so a session with ID 0 and zero
            // timestamps is archived.
            GlobalScope.launch(Dispatchers.IO) {
                saveLastSession(
                        trackerModule.getSessionsCount(),
                        trackerModule.getSessionStartedTimestamp(),
                        trackerModule.getLastExitedAppTimestamp()
                )
                trackerModule.sessionStarted(currentSeconds)
            }
        }
    }

    fun onSessionStopped(trackerModule: AppUsageTrackerModule) {
        val currentSeconds = Utils.getCurrentTimeInSeconds()

        GlobalScope.launch(Dispatchers.IO) {
            trackerModule.sessionStopped(currentSeconds)
        }
    }
}
