/*
 * Playlist event holding its tracks and time span, exposed as a TimedState keyed by id with a
 * shared default state.
 */
package com.garlano.mytunerlib.storage.dao

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class PlaylistEvent(
    val position: Int, val id: Long,
    val startTime: Long, val endTime: Long,
    val tracks: ArrayList<PlaybackItem>
) : TimedState() {
    companion object {
        val DEFAULT_TYPE = NavigationDaoBase()
    }
    override fun getState(): BaseState = DEFAULT_TYPE

    override fun getTimestamp(): Long = id

    // Hashes in the order id, position, tracks, startTime, endTime
    override fun hashCode(): Int {
        // This covers the same five properties as the generated equals, only in a different order,
        // so equal events hash equally.
        var result = id.hashCode()
        result = 31 * result + position
        result = 31 * result + tracks.hashCode()
        result = 31 * result + startTime.hashCode()
        return 31 * result + endTime.hashCode()
    }
}
