/*
 * Immutable record of one trace response plus the moment it was built. withTraceParams passes a
 * template string and six named values to b.D, with age derived from createdAt.
 */
package io.ipinfo.device.data

import io.bidmachine.media3.common.audio.b
import java.util.Date
import java.util.concurrent.TimeUnit

data class CloudflareTrace(val ip: String, val colo: String, val ts: String, val loc: String, val rtt: String, val createdAt: Date) {
    fun withTraceParams(s: String): String {
        // age: seconds since this trace was created
        val diff = TimeUnit.SECONDS.convert(Date().time - createdAt.time, TimeUnit.MILLISECONDS)
        val map = mapOf(
            Pair("ip", ip),
            Pair("colo", colo),
            Pair("ts", ts),
            Pair("loc", loc),
            Pair("rtt", rtt),
            Pair("age", diff.toString())
        )
        return b.D(s, map)
    }
}
