package com.garlano.mytunerlib.catalog.stations

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/** A station row of TunesDatabase (the adapter's case 9 binds it). */
data class Station(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val slug: String?,
    @JvmField val imageUrl: String?,
    @JvmField val streamUrl: String?,
    @JvmField val genre: String?,
    @JvmField val country: String?,
    @JvmField val language: String?,
    @JvmField val listeners: Long,
    @JvmField val website: String?,
    @JvmField val isPlaying: Boolean,
    @JvmField val isFeatured: Boolean,
    @JvmField val updatedAt: Long,
    @JvmField val description: String?,
) : TimedState() {
    override fun getTimestamp(): Long = updatedAt

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
