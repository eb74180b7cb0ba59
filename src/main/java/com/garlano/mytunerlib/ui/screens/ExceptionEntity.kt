/*
 * Makes an exceptions-table row, which holds only its id, a TimedState whose timestamp is that id.
 */
package com.garlano.mytunerlib.ui.screens

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/** An entity of TunesDatabase (its table of exceptions). */
data class ExceptionEntity(@JvmField val id: Long) : TimedState() {
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    /**
     * Every row returns this one object as its state.
     */
    companion object INSTANCE : AbstractRecord()
}
