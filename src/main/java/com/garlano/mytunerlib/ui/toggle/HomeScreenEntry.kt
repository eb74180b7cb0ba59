package com.garlano.mytunerlib.ui.toggle

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A value read at a moment (e.g. the battery level), a row of TunesDatabase. */
data class HomeScreenEntry(
    @JvmField val id: Long,
    @JvmField val position: Int,
    @JvmField val name: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val enabled: Boolean,
    @JvmField val mode: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
