package com.garlano.mytunerlib.tracking

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/**
 * A radio the user played, as a stored origin (LocationLookupTask tells a radio origin apart by
 * it); INSTANCE is its table's kind, one of the kinds SecureStorage.deleteEntries prunes.
 */
data class RadioEntity(
    @JvmField val id: Long,
    @JvmField val time: Long,
) : TimedState() {
    override fun getTimestamp(): Long = time

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
