package com.garlano.mytunerlib.dao2

/** What the playback repository offers: the player's screen and event flows and the periodic recording. */
interface RouteTraceHandler {
    fun screenFlow(): kotlinx.coroutines.flow.m<*>

    fun eventsFlow(window: Long): kotlinx.coroutines.flow.m<*>

    suspend fun recordPeriodicEvents(): Boolean
}
