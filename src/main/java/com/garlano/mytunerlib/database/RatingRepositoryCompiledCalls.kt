package com.garlano.mytunerlib.database

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend

// RatingRepository's suspend calls in their compiled form (continuation-passing), as its resume
// frames (FetchContinuation, SourceContinuation) call them with their own continuation: each runs
// the suspend call and returns its value or COROUTINE_SUSPENDED.

fun RatingRepository.readCachedResponse(continuation: Continuation<*>): Any? =
    callSuspend(continuation) { readCachedResponse() }

fun RatingRepository.refreshCustomRaters(continuation: Continuation<*>): Any? =
    callSuspend(continuation) { refreshCustomRaters() }
