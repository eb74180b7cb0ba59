package com.cyleren

import android.os.SystemClock

/** The time of the SDK's log events: milliseconds since boot. */
open class Clock {
    open fun now(): Long = SystemClock.elapsedRealtime()
}
