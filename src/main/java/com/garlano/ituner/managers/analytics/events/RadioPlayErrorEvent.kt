package com.garlano.ituner.managers.analytics.events

/** A radio could not play (its id, whether the device had a network): the coordinator's name for RadioPlayStartFailedEvent. */
typealias RadioPlayErrorEvent = RadioPlayStartFailedEvent
