/*
 * Writes one song event row per metadata period to the database session the caller passes in. The
 * row links the radio and song ids to the raw metadata, and stores its start and end dates in
 * server format. It also stores a zapping flag derived from how long the metadata lasted.
 */
package com.garlano.ituner.media.service2.dependencies.database

import android.util.Log
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppSongEvent
import com.garlano.mytuner.dataprovider.helpers.DateTimeHelpers
import java.util.Date
import java.util.concurrent.TimeUnit

private val TAG = SongEventsDatabaseImpl::class.java.simpleName

class SongEventsDatabaseImpl : SongEventsDatabase {

    override fun reportEvent(daoSession: DaoSession, radioId: Long, songId: Long, rawMetadata: String, actionTaken: Boolean, metadataStartDate: Date) {
        Log.d(TAG, "reporting event: radioId=$radioId  songId=$songId  actionTaken=$actionTaken  rawMetadata=$rawMetadata")

        val endDate = DateTimeHelpers.getCurrentDate()
        // The seconds are truncated: 15.9 s becomes 15 and 16.2 s becomes 16. A start date in the
        // future gives a negative value.
        val metadataDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(endDate.time - metadataStartDate.time)
        // A zapping event needs both an action and a duration of at most 15 s. For example, an
        // action 15.9 s after the start counts as zapping, but one at 16.2 s does not.
        val wasZapping = actionTaken && metadataDurationInSeconds <= 15

        daoSession.getGDAOAppSongEventDao().insert(GDAOAppSongEvent().apply {
            radio = radioId
            song = songId
            metadata = rawMetadata
            was_zapping = wasZapping
            start_date = DateTimeHelpers.formatDateToServer(metadataStartDate)
            // Both dates use the same server format. The end date is the current time at the
            // moment of reporting.
            end_date = DateTimeHelpers.formatDateToServer(endDate)
        })
    }
}
