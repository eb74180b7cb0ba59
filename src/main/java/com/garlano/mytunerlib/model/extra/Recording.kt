/*
 * Recording metadata exposed as a TimedState, ordered in time by its id and sharing one state
 * object.
 */
package com.garlano.mytunerlib.model.extra

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class Recording(
    val id: Long,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val startTime: Long,
    val endTime: Long,
    val bitrate: Int,
    val channels: Int,
    val quality: Int,
    val volume: Double,
    val speed: Double,
    val scale: Float,
    val sizeBytes: Long,
) : TimedState() {

    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = EMPTY

    /**
     * Singleton companion, so getState returns the same instance for every Recording.
     */
    companion object EMPTY : BaseState()

}
