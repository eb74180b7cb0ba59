/*
 * Holds one stored group of country rows as a timed record. Its timestamp is the group's first
 * timestamp, and every instance reports the same shared companion object as its state.
 */
package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/** A group of stored country rows as SyncRepository.syncCountries reads it. */
data class CountryStat(
    @JvmField val id: Long,
    @JvmField val ids: List<Long>,
    @JvmField val category: String?,
    @JvmField val action: String?,
    @JvmField val label: String?,
    @JvmField val type: Int,
    @JvmField val count: Int,
    @JvmField val firstTimestamp: Long,
    @JvmField val lastTimestamp: Long,
    @JvmField val source: String?,
    @JvmField val isEnabled: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val notes: String?,
    @JvmField val details: String?,
    @JvmField val reference: String?,
    @JvmField val extra: String?,
    @JvmField val origin: String?,
) : TimedState() {
    /**
     * Reports firstTimestamp, not lastTimestamp or id. For example, a group with firstTimestamp
     * 1000 and lastTimestamp 5000 reports 1000.
     */
    override fun getTimestamp(): Long = firstTimestamp

    /**
     * Every CountryStat returns this one object, whatever its fields hold.
     */
    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
