package com.garlano.mytunerlib.content.events.queue.items

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored action event. */
data class ActionEvent(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val target: String?,
    @JvmField val value: String?,
    @JvmField val extra: String?,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
