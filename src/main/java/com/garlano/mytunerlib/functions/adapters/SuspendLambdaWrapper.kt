package com.garlano.mytunerlib.functions.adapters

import kotlin.coroutines.Continuation

/**
 * A cleanup task that is a suspend block (invoked with its continuation): clearListeners launches
 * it in the holder's scope (androidx.compose.foundation.w block 12).
 */
class SuspendLambdaWrapper(@JvmField val block: Function1<Continuation<Any?>, Any?>) : CleanupTask
