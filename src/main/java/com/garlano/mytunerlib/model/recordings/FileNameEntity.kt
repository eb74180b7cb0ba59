/*
 * Carries one file-table row as a timed record. Its timestamp is its id, and every row shares one
 * companion object as its state.
 */
package com.garlano.mytunerlib.model.recordings

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A row of TunesDatabase's file table (the adapter's case 15 binds it). */
data class FileNameEntity(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val imageUrl: String?,
    @JvmField val updatedAt: Long,
    @JvmField val status: Kind,
    @JvmField val metadata: String?,
) : TimedState() {
    /**
     * Reports id, not updatedAt. For example, a row with id 7 and updatedAt 9000 reports 7.
     */
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
