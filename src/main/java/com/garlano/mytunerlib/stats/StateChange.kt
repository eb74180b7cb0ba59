/*
 * Makes a stored state change a TimedState, timed by its own time field and reporting one state
 * shared by every change.
 */
package com.garlano.mytunerlib.stats

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored state change: [state] is the kind changed to. */
data class StateChange(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val state: Kind,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    /**
     * Returns the companion KEY, so all state changes report the same state object.
     */
    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
