/*
 * Acts as a no-argument function whose result depends on the type code given at construction. Code
 * 0 returns the cache callback itself, and code 1 returns CacheSettings built from its dispatcher
 * provider and storage. Code 2 returns a text report of holders per file, and any other code
 * returns the result of e0.b.
 */
package io.bidmachine.rendering

import io.bidmachine.util.cache.CacheCallback
import io.bidmachine.util.cache.CacheSettings
import kotlinx.coroutines.e0

class CacheSupplier(
    val cache: CacheCallback,
    val type: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (type) {
        0 -> cache
        1 -> CacheSettings(cache.dispatcherProvider, cache.storage)
        2 -> buildString {
            append("Holder stat:")

            // The holder map is read only while cache.lock is held. An empty map gives "Holder
            // stat:" followed by a single line saying there are no active holds.
            synchronized(cache.lock) {
                if (cache.holdersByFile.isEmpty()) {
                    append("\n No active holds")
                } else {
                    cache.holdersByFile.forEach { (path, holders) ->
                        append("\nFile: $path\nHolders: [${holders.joinToString(", ")}]")
                    }
                }
            }
        }
        else -> e0.b(e0.e() + cache.dispatcherProvider.dispatcher())
    }
}
