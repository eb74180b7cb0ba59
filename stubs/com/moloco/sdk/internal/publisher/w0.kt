// Stand-in (the Moloco ad SDK, not served) for the minified name com.moloco.sdk.internal.publisher.w0:
// a publisher whose clock k gives the milliseconds since boot (a()).
package com.moloco.sdk.internal.publisher

import android.os.SystemClock

open class w0 {
    @JvmField
    val k = Clock()

    class Clock {
        fun a(): Long = SystemClock.elapsedRealtime()
    }
}
