/*
 * A suppress-table row that is also a timed state, timed by its id and keyed by one shared record.
 */
package com.garlano.mytunerlib.kinds

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** A row of TunesDatabase's suppress table (EntityDeleteOrUpdateAdapter case 28 binds it). */
data class SuppressEntity(
    @JvmField val id: Long,
    @JvmField val value: String?,
    @JvmField val access: Long,
    @JvmField val type: Kind,
    @JvmField val where: Long,
    @JvmField val status: Boolean,
    @JvmField val version: Kind,
) : TimedState() {
    /**
     * The reported timestamp is the row id, not access or where.
     */
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    /**
     * Every row returns this one companion as its state, so all rows share a single state key.
     */
    companion object INSTANCE : AbstractRecord()
}
