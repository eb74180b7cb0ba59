package com.garlano.mytunerlib.radio.cell

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A logged event (label, name, start, time, mode, status, user data), a row of TunesDatabase. */
data class CellInfo2(
    @JvmField val label: String?,
    @JvmField val name: String,
    @JvmField val eventStart: Long,
    @JvmField val time: Long,
    @JvmField val mode: Kind,
    @JvmField val status: Tag,
    @JvmField val userData: Any?,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
