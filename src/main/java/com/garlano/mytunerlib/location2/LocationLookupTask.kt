package com.garlano.mytunerlib.location2

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import androidx.appcompat.widget.w
import androidx.compose.animation.f
import androidx.compose.ui.focus.j
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.garlano.mytunerlib.continuations.MediaCacheStore
import com.garlano.mytunerlib.callbacks.Episode
import com.garlano.mytunerlib.model.PlaybackSnapshot
import com.garlano.mytunerlib.model.Placeholder
import com.garlano.mytunerlib.model.extra.Recording
import com.garlano.mytunerlib.model.Sentinel
import com.garlano.mytunerlib.model.Transition
import com.garlano.mytunerlib.analytics.iplocation.record.Recording2
import com.garlano.mytunerlib.core.session.CellInfo2
import com.garlano.mytunerlib.core.session.media.browse.item.TrafficEntity
import com.garlano.mytunerlib.db.dao.FixDaoImpl
import com.garlano.mytunerlib.entity.Episode2
import com.garlano.mytunerlib.kinds.ConnectionKindValues
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.kinds.Tag
import com.garlano.mytunerlib.tracking.RadioEntity
import com.garlano.mytunerlib.tracking.TimedEntry
import com.garlano.mytunerlib.sync.repository.AlarmSyncRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Runs one lookup for a location and enriches its result. kind selects request or refresh.
 */
class LocationLookupTask(
    private val kind: Int,
    private val holder: w,
    private val location: Kind,
    private val track: Tag
) {

    suspend fun run(): CellInfo2? {
        // The watcher is launched before the step runs, so entries tracked during the lookup are
        // collected.
        val step = LocationLookupStep(kind, holder, location, track)
        return coroutineScope {
            val tracked = CopyOnWriteArraySet<TimedEntry>()
            // Runs alongside the lookup and is cancelled once the lookup returns.
            val watcher = launch(block = f(holder, location, tracked, null, 24) as suspend CoroutineScope.() -> Unit)
            val info = step()
            findNearestAlarm(info, tracked, watcher)
        }
    }

    /**
     * Attaches the nearest tracked origin to the lookup result and folds a matching fix into the
     * address's record. Then it stores the result and returns it.
     */
    private suspend fun findNearestAlarm(
        step: CellInfo2?,
        tracked: CopyOnWriteArraySet<TimedEntry>,
        watcher: Job
    ): CellInfo2? {
        // The watcher is joined before the set is read, so no entry is added while the nearest one
        // is chosen.
        watcher.cancelAndJoin()
        // A null lookup returns null without storing anything. The watcher has already been
        // stopped.
        val nearestAlarm = step ?: return null
        val target = nearestAlarm.timestamp
        // Picks the tracked entry whose timestamp is closest to the lookup's. Because the
        // comparison is strict, ties keep the entry met first. An empty set leaves this null.
        var chosen: TimedEntry? = null
        val candidates = tracked.iterator()
        if (candidates.hasNext()) {
            chosen = candidates.next()
            if (candidates.hasNext()) {
                var score = abs(chosen.timestamp() - target)
                while (candidates.hasNext()) {
                    val entry = candidates.next()
                    val entryScore = abs(entry.timestamp() - target)
                    if (score > entryScore) {
                        chosen = entry
                        score = entryScore
                    }
                }
            }
        }
        // Nothing tracked: fall back to the holder's lookups for this location.
        chosen = chosen
            ?: (holder.g as j).A(location)
            ?: (holder.g as j).y(location)
        // Origin stays null if neither the tracked entries nor either holder lookup yields a
        // value.
        nearestAlarm.origin = chosen

        val timestamp = nearestAlarm.timestamp
        val route = nearestAlarm.address
        val repository = holder.e_3 as Transition
        val recordStore = repository.recordStore
        // If parsing fails or the result is not IPv4, the record update is skipped, but the lookup
        // is still stored below.
        val ipVersion = runCatching { InetAddress.getByName(route) }.getOrNull()
        val ipv4 = ipVersion as? Inet4Address
        if (ipv4 != null) {
            val trackerPing = recordStore.findByAddress(route)
            val origin = nearestAlarm.origin
            // Checked in this order: an EPISODE connection, then a radio origin, then a
            // search-started traffic origin. Anything else is a Placeholder, which skips the fix
            // query and writes no record.
            val trigger = if (nearestAlarm.connectionKind == ConnectionKindValues.EPISODE) {
                Episode
            } else if (origin is RadioEntity) {
                Recording
            } else if (origin is TrafficEntity && origin.source == "play_from_search") {
                Sentinel
            } else {
                Placeholder
            }
            val isPlaceholder = trigger is Placeholder
            var record: Recording2? = null
            if (!isPlaceholder) {
                val fixStore = repository.fixStore
                val accuracyLimit = repository.accuracyLimit
                val excludedKey = MediaCacheStore.excludedKey
                val fixDao = fixStore.fixDao as FixDaoImpl
                val database = fixDao.database
                // Fetches at most one fix row: the one with history within accuracyLimit, dismiss
                // not equal to the excluded key, and alarm closest to the lookup timestamp.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM file WHERE history <= ? AND dismiss != ? ORDER BY ABS(alarm - ?) ASC LIMIT 1",
                    3
                )
                query.bindDouble(1, accuracyLimit.toDouble())
                if (excludedKey == null) {
                    query.bindNull(2)
                } else {
                    query.bindString(2, excludedKey)
                }
                query.bindLong(3, timestamp)
                // Room raises an error here if the call is made inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = DBUtil.query(database, query, false, null)
                val fix: Episode2? = try {
                    val actionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss")
                    val favoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "add_favorite")
                    val alarmColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarm")
                    val clickedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "clicked")
                    val deviceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "device")
                    val dismissColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dismiss")
                    val editColumn = CursorUtil.getColumnIndexOrThrow(cursor, "edit")
                    val enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enabled")
                    val formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "format")
                    val historyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "history")
                    val imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image")
                    val hardwareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model")
                    if (cursor.moveToFirst()) {
                        Episode2(
                            cursor.getLong(actionColumn),
                            cursor.getLong(favoriteColumn),
                            cursor.getLong(alarmColumn),
                            cursor.getDouble(clickedColumn),
                            cursor.getDouble(deviceColumn),
                            if (cursor.isNull(dismissColumn)) null else cursor.getString(dismissColumn),
                            if (cursor.isNull(editColumn)) null else cursor.getDouble(editColumn),
                            if (cursor.isNull(enabledColumn)) null else cursor.getFloat(enabledColumn),
                            if (cursor.isNull(formatColumn)) null else cursor.getFloat(formatColumn),
                            if (cursor.isNull(historyColumn)) null else cursor.getFloat(historyColumn),
                            if (cursor.isNull(imageColumn)) null else cursor.getFloat(imageColumn),
                            cursor.getInt(hardwareColumn) != 0
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                if (fix != null) {
                    val fixTime = fix.timestamp
                    // A fix is used only if its time is within maxFixAgeMillis of the lookup, and
                    // only if it is not the fix already folded into this record, so the same fix
                    // is never counted twice.
                    if (abs(fixTime - timestamp) <= repository.maxFixAgeMillis &&
                        (trackerPing == null || trackerPing.lastFixTime != fixTime)
                    ) {
                        val decay = repository.decay
                        val previous = if (trackerPing != null) {
                            PlaybackSnapshot(
                                trackerPing.latitude,
                                trackerPing.longitude,
                                trackerPing.variance,
                                trackerPing.deviation,
                                trackerPing.precision,
                                trackerPing.firstSeen,
                                trackerPing.lastFixTime,
                                trackerPing.altitude,
                                com.bumptech.glide.c.s(trackerPing)
                            )
                        } else {
                            null
                        }
                        val accuracy = fix.accuracy
                        // Without an accuracy there is no weight to combine with, so no record is
                        // written.
                        val estimate: PlaybackSnapshot? = if (accuracy != null) {
                            val radius = accuracy.toDouble()
                            val latitude = fix.latitude
                            val longitude = fix.longitude
                            val time = fix.timestamp
                            val altitude = fix.altitude
                            val halfLifeDays = decay.a_3
                            if (previous == null) {
                                // For the first estimate, a 20 m accuracy gives variance 400,
                                // deviation 20, precision 0.05 and count 1.
                                PlaybackSnapshot(
                                    latitude, longitude, radius * radius, radius, 1.0 / radius,
                                    time, time, altitude ?: 0.0F, 1L
                                )
                            } else {
                                val count = previous.count
                                val previousLongitude = previous.longitude
                                val previousLatitude = previous.latitude
                                val weight = 1.0 / radius
                                val halfLife = TimeUnit.DAYS.toMillis(halfLifeDays.toLong())
                                // Older estimates lose half their weight every half-life.
                                val fade = Math.pow(0.5, abs(time - previous.lastSeen).toDouble() / halfLife)
                                val previousWeight = previous.precision * fade
                                // Weighted mean of the new fix and the faded estimate. For
                                // example, a 20 m fix has weight 0.05, and a previous precision of
                                // 0.1 faded by half is also 0.05, so the centre lands halfway
                                // between them.
                                val totalWeight = weight + previousWeight
                                val centerLatitude = (weight * latitude + previousWeight * previousLatitude) / totalWeight
                                val centerLongitude = (previousWeight * previousLongitude + weight * longitude) / totalWeight
                                val fixDistance = haversineMeters(latitude, longitude, centerLatitude, centerLongitude)
                                val previousDistance =
                                    haversineMeters(previousLatitude, previousLongitude, centerLatitude, centerLongitude)
                                // Variance pools each side's own variance plus its squared
                                // distance to the new centre, weighted the same way as the centre.
                                val fixSpread = (Math.pow(fixDistance, 2.0) + radius * radius) * weight
                                val variance =
                                    ((Math.pow(previousDistance, 2.0) + previous.variance) * previousWeight + fixSpread) / totalWeight
                                val newCount = 1L + count
                                // Running mean over all fixes. A fix without altitude counts as 0.
                                val meanAltitude = (previous.altitude * count + (altitude ?: 0.0F)) / newCount
                                PlaybackSnapshot(
                                    centerLatitude, centerLongitude, variance, Math.sqrt(variance), totalWeight,
                                    previous.firstSeen, time, meanAltitude, newCount
                                )
                            }
                        } else {
                            null
                        }
                        if (estimate != null) {
                            val radioCount = trackerPing?.radioCount ?: 0
                            val searchCount = trackerPing?.searchCount ?: 0
                            val episodeCount = trackerPing?.episodeCount ?: 0
                            // trackerPing.firstSeen is kept when a record exists. A new one starts
                            // at the current time.
                            val created = Recording2(
                                trackerPing?.id ?: 0L,
                                nearestAlarm.address,
                                estimate.latitude,
                                estimate.longitude,
                                estimate.deviation,
                                fix.timestamp,
                                trackerPing?.firstSeen ?: System.currentTimeMillis(),
                                radioCount,
                                searchCount,
                                episodeCount,
                                estimate.variance,
                                estimate.precision,
                                estimate.altitude,
                                nearestAlarm.timestamp
                            )
                            // Only the counter matching the trigger is incremented. The other
                            // counts carry over unchanged.
                            record = when (trigger) {
                                is Recording -> created.copy(radioCount = radioCount + 1)
                                is Sentinel -> created.copy(searchCount = searchCount + 1)
                                is Episode -> created.copy(episodeCount = episodeCount + 1)
                                is Placeholder -> created
                            }
                        }
                    }
                }
            }
            record?.let { pending ->
                runCatching { recordStore.recordDao.insert(pending) }.getOrElse { error ->
                    // A constraint violation is tolerated; anything else is rethrown.
                    if (error !is SQLiteConstraintException &&
                        !androidx.media3.common.audio.b.t(error, SQLiteConstraintException::class.java)
                    ) {
                        throw error
                    }
                    -1L
                }
            }
        }
        (holder.f as MediaCacheStore).store(nearestAlarm)
        return nearestAlarm
    }

    // Great-circle distance in metres on a sphere with the Earth's mean radius.
    private fun haversineMeters(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double
    ): Double {
        val deltaLatitude = Math.toRadians(fromLatitude - toLatitude)
        val deltaLongitude = Math.toRadians(fromLongitude - toLongitude)
        val two = 2.0
        val latitudeTerm = Math.pow(Math.sin(deltaLatitude / two), 2.0)
        val cosProduct = Math.cos(Math.toRadians(fromLatitude)) * Math.cos(Math.toRadians(toLatitude))
        // On this sphere, one degree of latitude is about 111,195 m.
        return Math.asin(Math.sqrt(Math.pow(Math.sin(deltaLongitude / two), 2.0) * cosProduct + latitudeTerm)) *
            two * 6.371E06
    }

    /**
     * Mode 0 requests cell info. Any other value refreshes it.
     */
    class LocationLookupStep(
        private val mode: Int,
        private val holder: w,
        private val location: Kind,
        private val track: Tag
    ) {
        suspend operator fun invoke(): CellInfo2? {
            return if (mode == 0) {
                (holder.d_3 as AlarmSyncRepository).requestCellInfo(location, track)
            } else {
                (holder.d_3 as AlarmSyncRepository).refreshCellInfo(location, track)
            }
        }
    }
}
