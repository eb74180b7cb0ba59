package com.garlano.mytunerlib.views.state

import com.garlano.mytunerlib.telephony.events.StateObserver

/**
 * The observers registered for a state; a tracker's cleanup removes its own.
 */
class ListenerRegistry {
    val listeners: MutableList<StateObserver> = mutableListOf()
}
