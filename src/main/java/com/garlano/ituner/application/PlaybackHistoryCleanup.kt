/*
 * Writes a station's listening span into history and offers a bounded wait on an external flag.
 * The three-argument form is for writing, and the one-argument form is only for waiting.
 */
package com.garlano.ituner.application

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabaseCorruptException
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.HistoryEntryFactory
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.util.Date
import kotlinx.coroutines.delay

class PlaybackHistoryCleanup(
        private val stationId: Int,
        private val startSeconds: Long,
        private val endSeconds: Long
) {
    // Used only for waiting: endSeconds then holds the timeout in milliseconds.
    constructor(timeoutMillis: Long) : this(0, 0L, timeoutMillis)

    /**
     * Polls every 300 ms while q.e_3 is true, then returns q.d_3 whatever its state. With a 1000
     * ms timeout, the remaining time goes 700, 400, 100, -200, so the wait can reach 1200 ms.
     */
    suspend fun waitForInitialized(): Any? {
        var totalDelayTime = endSeconds
        while (q.e_3) {
            delay(300L)
            totalDelayTime -= 300L;
            if (totalDelayTime <= 0) break
        }
        return q.d_3
    }

   fun clearHistory() {
       try {
           val dbSession = ObfuscatedApplicationBase.instance.database
           // Seconds become milliseconds for Date. The flagged entry marks the start and the
           // unflagged one the end. Only constraint and corruption errors are swallowed, so a
           // failed second insert leaves the first in place.
           HistoryEntryFactory.addFlaggedEntry(dbSession, stationId.toString(), Date(startSeconds * 1000))
           HistoryEntryFactory.addUnflaggedEntry(dbSession, stationId.toString(), Date(endSeconds * 1000))
       } catch (constraintSqle: SQLiteConstraintException) {
           // Database write failures are ignored.
       } catch (sqle: SQLiteDatabaseCorruptException) {
       }
       return;
    }
}
