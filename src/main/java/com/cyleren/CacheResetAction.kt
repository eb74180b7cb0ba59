/*
 * Runs as a no-argument function. When clearAll is set, it empties the four cached collections,
 * each under its own lock. It then always clears and drops the store.
 */
package com.cyleren

/**
 * Clears the cached collections when requested, then releases the current store.
 */
class CacheResetAction(
    private val clearAll: Boolean,
    private val cache: CacheManager,
) : () -> Unit {
    override fun invoke() {
        if (clearAll) {
            synchronized(cache.cachedItems) { cache.cachedItems.clear() }
            synchronized(cache.cachedKeys) { cache.cachedKeys.clear() }

            synchronized(cache.cachedValues) { cache.cachedValues.clear() }
            synchronized(cache.cachedMetadata) { cache.cachedMetadata.clear() }
        }

        // This step runs whatever clearAll is, so the store is cleared and unset even when the
        // cached collections are kept.
        synchronized(cache.storeLock) {
            cache.store?.clearAll()
            cache.store = null
        }
    }
}
