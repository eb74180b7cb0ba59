package com.garlano.mytunerlib.managers.sync.scheduler.dispatch

import com.garlano.mytunerlib.services.storage.group.id.AppGroupIdProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.f
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The scheduler's SyncManager is handed ServiceHub's AppGroupIdProvider: one thing under two names. */
typealias DispatchSource = AppGroupIdProvider

/**
 * Calls a method in the Java shape of a suspending call (it takes the continuation `f` and returns
 * its value or COROUTINE_SUSPENDED) from Kotlin suspending code.
 */
suspend fun <T> awaitF(call: (f<T>) -> Any?): T = suspendCoroutineUninterceptedOrReturn { c ->
    call(object : f<T>, Continuation<T> by c {})
}
