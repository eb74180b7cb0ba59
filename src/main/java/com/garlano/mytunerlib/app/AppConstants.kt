package com.garlano.mytunerlib.app

/** Names the library gives its own threads. */
object AppConstants {
    /** The handler thread whose looper SharedProviders 28 hands out. */
    const val WORKER_THREAD = "mytunerlib-worker"
}
