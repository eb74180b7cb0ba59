/*
 * Playback entry exposed as a TimedState with one shared default state.
 */
package com.garlano.mytunerlib.storage.dao

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class PlaybackItem(
    val sequence: Int,
    val count: Int,
    @get:JvmName("timestampValue") val timestamp: Long,
    val duration: Long,
    val rank : Int?,
    val title: String?,
    val subtitle: String?
): TimedState(){
    companion object {
        val DEFAULT_TYPE = DefaultBaseState()
    }
    override fun getState(): BaseState = DEFAULT_TYPE

    /**
     * This orders by sequence, not by timestamp, and the JvmName rename keeps the timestamp getter
     * from clashing with this method.
     */
    override fun getTimestamp(): Long = sequence.toLong()

}
