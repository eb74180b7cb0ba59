package com.garlano.mytunerlib.threading

/** The name and priority a pool's threads get. */
enum class ThreadPolicy(val threadName: String, val priority: Int) {
    DEFAULT("mytuner-default", Thread.NORM_PRIORITY),
    SCHEDULING("mytuner-scheduling", Thread.MIN_PRIORITY),
}
