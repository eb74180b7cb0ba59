package com.garlano.mytunerlib.media

import com.garlano.mytunerlib.cache.key.CacheKey
import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.kinds.Kind

/** A named event with a list of keyed values (e.g. the permissions asked for), a row of TunesDatabase. */
data class MediaItem(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val enabled: Boolean,
    @JvmField val mode: Kind,
    @JvmField val entries: List<CacheKey>?,
) : TimedState() {
    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
