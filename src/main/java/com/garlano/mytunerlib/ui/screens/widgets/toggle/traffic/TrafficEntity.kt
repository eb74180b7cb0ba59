package com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A row of TunesDatabase's traffic table (TrafficDao reads it, the adapter's case 27 binds it). */
data class TrafficEntity(
    @JvmField val id: Long,
    @JvmField val value: String?,
    @JvmField val access: Long,
    @JvmField val where: Long,
    @JvmField val status: Boolean,
    @JvmField val version: Kind,
) : TimedState() {
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
