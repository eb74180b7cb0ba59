package com.garlano.mytunerlib.triggers

/**
 * What made MediaRepository's tracking look for a location: its start or a tick of its timer, at
 * time (ms); the time keeps two ticks apart when the triggers pass distinctUntilChanged.
 */
data class LocationTrigger(val reason: String, val time: Long)
