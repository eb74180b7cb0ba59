package com.garlano.mytunerlib.catalog

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/** A playlist record as RecordPrefsCache stores it (one JSON object per id). */
data class Playlist(
    @JvmField val id: Long,
    @JvmField val parentId: Long,
    @JvmField val ownerId: Long,
    @JvmField val sortOrder: Int,
    @JvmField val trackCount: Int,
    @JvmField val title: String,
    @JvmField val description: String,
) : TimedState() {
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
