/*
 * Creates a thread pool sized from the processor count, runs actions on it and reports whether it
 * still accepts work.
 */
@file:JvmName("ThreadPoolExecutorUtils")

package io.vallelin.common.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

fun ThreadPoolExecutor.callAndExec(action: () -> Unit) {
    execute { action() }
}

fun ThreadPoolExecutor.isCurrentlyAlive(): Boolean {
    // Turns false as soon as shutdown has been called, before running tasks end.
    return !isTerminating && !isShutdown && !isTerminated
}

fun provideThreadPoolExecutor(): ThreadPoolExecutor {

    // Core and maximum size match, so on 4 processors the pool holds at most 8 threads and queues
    // the rest without limit.
    return ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() * 2,
            Runtime.getRuntime().availableProcessors() * 2,
            5L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue())
}
