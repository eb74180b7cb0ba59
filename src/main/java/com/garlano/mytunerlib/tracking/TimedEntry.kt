package com.garlano.mytunerlib.tracking

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A timed record with a start and an end, a name, a kind and the record type it belongs to. */
abstract class TimedEntry : TimedState() {
    abstract val timestampMs: Long
    abstract val startTimestamp: Long
    abstract val endTimestamp: Long
    abstract val itemName: String
    abstract val kind: Kind
    abstract val item: AbstractRecord

    override fun getTimestamp(): Long = timestampMs
}
