package com.garlano.mytunerlib.dao2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What the playback repository offers: the player's screen and event flows and the periodic
 * recording. It is the DubFlowDao that the repository is handed on as (observeAll the screen flow,
 * observeById the event flow of that window, fetchAll the recording).
 */
interface RouteTraceHandler : DubFlowDao {
    fun screenFlow(): kotlinx.coroutines.flow.m<*>

    fun eventsFlow(window: Long): kotlinx.coroutines.flow.m<*>

    suspend fun recordPeriodicEvents(): Boolean

    override fun observeAll(): kotlinx.coroutines.flow.m<*> = screenFlow()

    override fun observeById(id: Long): kotlinx.coroutines.flow.m<*> = eventsFlow(id)

    override fun fetchAll(continuation: kotlin.coroutines.f<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { recordPeriodicEvents() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Boolean>)
    }
}
