/*
 * Makes an equalizer-table row a TimedState keyed to its id: the id is its timestamp, and every
 * row reports the companion INSTANCE as its state.
 */
package com.garlano.mytunerlib.ui.toggle

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A row of TunesDatabase's equalizer table (EqualizerDao reads it, the adapter's case 25 binds it). */
data class EqualizerEntity(
    @JvmField val id: Long,
    @JvmField val value: String?,
    @JvmField val access: Long,
    @JvmField val where: String?,
    @JvmField val start: String?,
    @JvmField val status: Long,
    @JvmField val version: Boolean,
    @JvmField val onDestroy: Kind,
    @JvmField val ip: String?,
) : TimedState() {
    /**
     * A row with a larger id reports a larger timestamp, whatever its other columns hold.
     */
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
