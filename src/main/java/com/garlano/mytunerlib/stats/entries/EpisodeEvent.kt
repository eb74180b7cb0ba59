/*
 * Makes a stored episode event a TimedState: its timestamp is its own time, and every event
 * reports the companion KEY as its state.
 */
package com.garlano.mytunerlib.stats.entries

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A stored episode event. */
data class EpisodeEvent(
    @JvmField val name: String,
    @JvmField val time: Long,
    @JvmField val identifier: String?,
    @JvmField val title: String?,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    /**
     * Created once, so every episode event returns this same instance.
     */
    companion object KEY : AbstractRecord()
}
