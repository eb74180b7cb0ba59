package com.garlano.mytunerlib.telephony.events

/**
 * Observer of a state that a ListenerRegistry keeps.
 */
interface StateObserver
