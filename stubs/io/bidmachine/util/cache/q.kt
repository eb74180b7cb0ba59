// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// cached file's entry: a the file, b its url, c its size, d its expiry time, e and f its durations,
// g and h when it was created and last used.
package io.bidmachine.util.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration

data class q(
    @JvmField val a: File,
    @JvmField val b: String,
    @JvmField val c: Long,
    @JvmField val d: Long,
    val e: Duration,
    val f: Duration,
    @JvmField val g: Date,
    @JvmField val h: Date
)
