/*
 * Track-play record fitted to TimedEntry: each inherited accessor reads one stored field, and both
 * getState and item return the single companion object, which, as an AbstractRecord returned where
 * a BaseState is declared, must also be a BaseState.
 */
package com.garlano.mytunerlib.session

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.tracking.TimedEntry

data class Session2(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val timestamp: Long,
    @JvmField val artist: String,
    @JvmField val trackNumber: Long?,
    @JvmField val year: Int?,
    @JvmField val rating: Int?,
    @JvmField val album: String?,
    @JvmField val genre: String?,
    @JvmField val duration: Long,
    @JvmField val explicit: Boolean,
    @JvmField val location: Kind,
) : TimedEntry() {

    /**
     * timestampMs reads id, startTimestamp reads duration and endTimestamp reads the timestamp
     * field.
     */
    override val timestampMs: Long get() = id

    override fun getState(): BaseState = EMPTY

    override val startTimestamp: Long get() = duration

    override val endTimestamp: Long get() = timestamp

    override val itemName: String get() = name

    override val kind: Kind get() = location

    override val item: AbstractRecord get() = EMPTY

    companion object EMPTY : AbstractRecord()

}
