package com.garlano.mytunerlib.session

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.tracking.TimedEntry

/**
 * name and timestamp are private but still take part in equals, hashCode and copy.
 */
data class Session2(
    val id: Long,
    private val name: String,
    private val timestamp: Long,
    val artist: String,
    val trackNumber: Long?,
    val year: Int?,
    val rating: Int?,
    val album: String?,
    val genre: String?,
    val duration: Long,
    val explicit: Boolean,
    val location: Kind,
) : TimedEntry() {

    override val timestampMs: Long get() = id

    override fun getState(): BaseState = EMPTY

    /**
     * The start reports duration, not a time of day.
     */
    override val startTimestamp: Long get() = duration

    /**
     * The end reports the constructor's timestamp.
     */
    override val endTimestamp: Long get() = timestamp

    override val itemName: String get() = name

    override val kind: Kind get() = location

    override val item: AbstractRecord get() = EMPTY

    /**
     * The same EMPTY object serves as both state and item for every session.
     */
    companion object EMPTY : AbstractRecord()

}
