// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// file cache: its entries by file name (d, guarded by c), e registers one; each entry's metadata
// is kept as JSON in a file beside the cached one (d(File)), written by a and read by f.
package io.bidmachine.util.cache

import org.json.JSONObject
import java.io.File
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

open class s {
    @JvmField
    val c = Any()

    @JvmField
    val d: MutableMap<String, q> = HashMap()

    fun e(entry: q): q {
        synchronized(c) { d[entry.a.name] = entry }
        return entry
    }

    companion object {
        @JvmStatic
        fun d(file: File): File = File(file.parentFile, file.name + ".meta")

        @JvmStatic
        fun a(cache: s, entry: q): JSONObject = JSONObject()
            .put("file", entry.a.path)
            .put("url", entry.b)
            .put("size", entry.c)
            .put("expires", entry.d)
            .put("ttl", entry.e.inWholeMilliseconds)
            .put("lifetime", entry.f.inWholeMilliseconds)
            .put("created", entry.g.time)
            .put("used", entry.h.time)

        @JvmStatic
        fun f(json: JSONObject): q = q(
            File(json.getString("file")),
            json.getString("url"),
            json.getLong("size"),
            json.getLong("expires"),
            json.getLong("ttl").milliseconds,
            json.getLong("lifetime").milliseconds,
            Date(json.getLong("created")),
            Date(json.getLong("used"))
        )
    }
}
