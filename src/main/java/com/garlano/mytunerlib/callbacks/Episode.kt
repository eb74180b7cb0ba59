package com.garlano.mytunerlib.callbacks

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.kinds.AbstractRecord

/** A location fix as stored (androidx.activity.k.r builds it from a Location), a row of TunesDatabase. */
data class Episode(
    @JvmField val id: Long,
    @JvmField val recordedAt: Long,
    @JvmField val time: Long,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val provider: String?,
    @JvmField val altitude: Double?,
    @JvmField val bearing: Float?,
    @JvmField val speed: Float?,
    @JvmField val accuracy: Float?,
    @JvmField val verticalAccuracy: Float?,
    @JvmField val mock: Boolean,
) : TimedState() {
    override fun getTimestamp(): Long = recordedAt

    override fun getState(): BaseState = INSTANCE

    companion object INSTANCE : AbstractRecord()
}
