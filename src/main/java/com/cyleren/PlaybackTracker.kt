/*
 * Tracks playback of one playlist index on a station, with position, update, elapsed and report
 * counters that start at -1. Equality and hashing use the station, clock, source id, shuffle flag,
 * index, item count, last position, last report and mute flag. They do not use the playlist,
 * session, last update or elapsed.
 */
package com.cyleren

import com.garlano.mytunerlib.core.EventLink
import com.google.android.exoplayer2.util.g

class PlaybackTracker(
    val playlist: Playlist,
    val station: Station,
    val clock: g,
    val session: EventLink,
    val sourceId: String,
    val shuffled: Boolean,
    val index: Int,
    val muted: Boolean,
) {

    /**
     * Read once at construction, so later playlist changes do not alter it.
     */
    val count: Int = playlist.itemCount()

    var lastPosition: Long = -1

    var lastUpdate: Long = -1

    var elapsed: Long = -1

    var lastReport: Long = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Because runtime classes are compared, a subclass instance never equals a
        // PlaybackTracker.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as PlaybackTracker

        if (station != other.station) {
            return false
        }
        if (clock != other.clock) {
            return false
        }
        if (sourceId != other.sourceId) {
            return false
        }
        if (shuffled != other.shuffled) {
            return false
        }
        if (index != other.index) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (lastPosition != other.lastPosition) {
            return false
        }
        if (lastReport != other.lastReport) {
            return false
        }
        if (muted != other.muted) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = station.hashCode()
        result = 31 * result + clock.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + shuffled.hashCode()
        result = 31 * result + index
        result = 31 * result + count
        // lastPosition and lastReport are vars, so the hash changes whenever either one is
        // reassigned.
        result = 31 * result + lastPosition.hashCode()
        result = 31 * result + lastReport.hashCode()
        result = 31 * result + muted.hashCode()
        return result
    }
}
