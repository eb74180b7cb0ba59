/*
 * Station data that also acts as a TimedState whose timestamp is its id.
 */
package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.cache.settings.StateBase
import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

data class Station(
    val id: Long,
    val name: String?,
    val url: String,
    val genre: String?,
    val duration: Long,
    val source: StateBase,
    val logo: String?,
) : TimedState() {

    override fun getTimestamp(): Long = id

    override fun getState(): BaseState = EMPTY_CALLBACK_VALUE

    /**
     * One shared object, so every Station returns the same state instance.
     */
    companion object EMPTY_CALLBACK_VALUE : BaseState()

}
