package com.garlano.ituner.managers.analytics.events

/** A radio could not play; isConnected tells whether the device had a network then. */
data class RadioPlayErrorEvent(val radioId: Long, val isConnected: Boolean) : AnalyticsEvent
