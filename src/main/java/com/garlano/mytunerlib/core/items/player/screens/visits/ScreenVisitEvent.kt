package com.garlano.mytunerlib.core.items.player.screens.visits

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.events.EventOrigin
import com.garlano.mytunerlib.events.model.EventScope
import com.garlano.mytunerlib.events.model.TrackedEvent

/** A visit of a player screen (or of the player in the background) from [firstSeen] to [lastSeen]. */
data class ScreenVisitEvent(
    override val id: Long,
    val screen: String,
    override val firstSeen: Long,
    override val lastSeen: Long,
    val uploaded: Boolean,
    override val origin: EventOrigin,
) : TrackedEvent() {
    override fun getState(): BaseState = KEY

    override fun name(): String = screen

    override fun scope(): EventScope = EventScope(0L)

    companion object KEY : BaseState()
}
