/*
 * Immutable track record whose fields Java reads directly. It joins TimedState by reporting one
 * shared ItemType as its state.
 */
package com.garlano.mytunerlib.settings.options

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class TrackItem(
    @JvmField val trackId: Long,
    @JvmField val sourceId: Long,
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val trackNumber: Int?,
    @JvmField val album: String,
    @JvmField val year: Long?,
    @JvmField val durationMs: Long,
    @JvmField val addedAt: Long,
    @JvmField val explicit: Boolean,
    @JvmField val url: String?,
    @JvmField val favorite: Boolean,
) : TimedState() {
    override fun getState(): BaseState = TYPE
    override fun getTimestamp(): Long = trackId

    companion object {
        /**
         * JvmField exposes TYPE as a static field, so Java callers read it without going through
         * Companion.
         */
        @JvmField
        val TYPE = ItemType()
    }
}
