package com.garlano.mytunerlib.network.tracking

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** A stored session: the sync entries carry its [index]. */
data class SessionEntry(@JvmField val time: Long, @JvmField val index: Int) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : SessionKey()
}
