/*
 * Makes a logged request row a TimedState, and every row reports the companion KEY as its state.
 * It has no time column, so its id serves as its timestamp.
 */
package com.garlano.mytunerlib.ui.screens

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A logged request (duration, start, mode, message, session), a row of TunesDatabase. */
data class CircuitEntity(
    @JvmField val id: Long,
    @JvmField val order: Long,
    @JvmField val level: Long,
    @JvmField val status: Kind,
    @JvmField val label: String?,
    @JvmField val description: String?,
) : TimedState() {
    /**
     * Sorting these rows by timestamp sorts them by id.
     */
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = KEY

    companion object KEY : AbstractRecord()
}
