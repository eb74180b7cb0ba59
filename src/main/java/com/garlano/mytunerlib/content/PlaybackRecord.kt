package com.garlano.mytunerlib.content

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored playback of an item. */
data class PlaybackRecord(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val itemId: Long,
    @JvmField val itemName: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val duration: Long,
    @JvmField val origin: String?,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
