/*
 * Gathers bid request extras by key in a concurrent map. set ignores blank keys, removes the entry
 * when the value is null, and stores only what the coercion function returns. snapshot copies the
 * map into a plain HashMap, so later writes do not change a copy already taken.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.bid.coercePubBidRequestExtra
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

internal class PubBidRequestExtras {

    private val logger = CXLogger.forComponent("PubBidRequestExtras")
    private val map = ConcurrentHashMap<String, Any>()

    operator fun set(key: String, value: Any?) {
        if (key.isBlank()) {
            logger.w("Ignoring local extra parameter with empty key")
            return
        }
        if (value == null) {
            map.remove(key)
            return
        }

        // A null coercion result returns early, so any earlier value for this key stays in place.
        val coerced = coercePubBidRequestExtra(
            key = key,
            value = value,
            logger = logger,
        ) ?: return

        map[key] = coerced
    }

    fun snapshot(): Map<String, Any> = HashMap(map)
}
