package com.garlano.mytunerlib.content.events.queue.items

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored count event. */
data class CountEvent(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val count: Int,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
