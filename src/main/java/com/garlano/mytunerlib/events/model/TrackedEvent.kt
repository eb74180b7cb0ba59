package com.garlano.mytunerlib.events.model

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.events.EventOrigin

/**
 * An event the playback repository records: a timed state whose table (its state's key), name and
 * scope pick the group that a new event is compared with before it is stored.
 */
abstract class TrackedEvent : TimedState() {
    abstract val id: Long
    abstract val origin: EventOrigin
    abstract val firstSeen: Long
    abstract val lastSeen: Long

    /** When the event was stored; a new event counts as stored when it was last seen. */
    open val recorded: Long get() = lastSeen

    override fun getTimestamp(): Long = lastSeen

    /** The store's table the event goes to (a MemoryTable keeps it in memory only). */
    fun table(): BaseState = state

    abstract fun name(): String

    abstract fun scope(): EventScope
}

/** The owner an event belongs to (0: the device itself). */
data class EventScope(val id: Long)
