/*
 * Holds a session's start time, duration, id list and start/end values as a result keyed by the
 * start time.
 */
package com.garlano.mytunerlib.core

import com.garlano.mytunerlib.database.ResultBase

data class InAppPurchaseEntryIdEntry(
    @Transient
    @JvmField val sessionStartTime: String,
    @JvmField val sessionDuration: Long,
    @JvmField val start: Int,
    @JvmField val ids: ArrayList<String>,
    @JvmField val end: Int?,
): ResultBase() {
    /**
     * Entries with equal start times produce the same key.
     */
    override fun key(): String { return sessionStartTime }
}
