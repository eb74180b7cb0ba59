package com.garlano.mytunerlib.settings.options

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class TrackItem(
    val trackId: Long,
    val sourceId: Long,
    val title: String?,
    val artist: String?,
    val trackNumber: Int?,
    val album: String,
    val year: Long?,
    val durationMs: Long,
    val addedAt: Long,
    val explicit: Boolean,
    val url: String?,
    val favorite: Boolean,
) : TimedState() {
    override fun getState(): BaseState = TYPE
    override fun getTimestamp(): Long = trackId

    companion object {
        @JvmField
        val TYPE = ItemType()
    }
}
