package com.garlano.mytunerlib.platform

import kotlinx.coroutines.CompletableDeferred

/** A pair of results completed from different threads (SharedProviders 17 makes it). */
class MultithreadedErrorCheckable(
    val first: CompletableDeferred<Any?>,
    val second: CompletableDeferred<Any?>,
)
