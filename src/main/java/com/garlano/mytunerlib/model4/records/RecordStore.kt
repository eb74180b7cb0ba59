package com.garlano.mytunerlib.model4.records

import com.garlano.mytunerlib.callbacks.TimedState

/** The record lookups the DAO base class (sdkserving.q) builds on. */
interface RecordStore {
    fun findRecord(first: Int, second: String): TimedState?
    fun findRecords(first: Int, second: String): List<TimedState>
}
