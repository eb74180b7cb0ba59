/*
 * Guards a stored track record with a mutex and runs a suspend loader when the record is flagged
 * or has reached maxAgeMillis, then clears the flag, stamps lastSeen and saves it. Until a run
 * sets loaded, each call reads the record from the store's dao by key; after that, calls reuse the
 * in-memory entry.
 */
package com.garlano.mytunerlib.cache2

import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.location2.storage.entries.EntryStore
import com.garlano.mytunerlib.model.track.TrackRecord
import kotlin.jvm.Volatile
import kotlinx.coroutines.sync.Mutex

data class TimedCache(
    val key: Long,
    val maxAgeMillis: Long,
    val expireOnRead: Boolean,
    val blocking: Boolean,
    val source: SecureStorage,
    val loader: suspend () -> Any?
) {
    @Volatile
    var loaded = false

    @Volatile
    lateinit var entry: TrackRecord

    val store: EntryStore = source.webStore.entryStore()
    val mutex: Mutex = Mutex()

    // Runs the loader when the entry is flagged or older than maxAgeMillis
    suspend fun loadIfStale() {
        // The lock is held across the loader, so a waiting caller sees the updated lastSeen and
        // flag rather than the stale ones.
        mutex.lock(null)
        try {
            val current = if (loaded) entry else store.dao.load(key) as TrackRecord?
            if (current == null) return
            entry = current

            // With maxAgeMillis 60000 and lastSeen 61000 ms ago, the difference reaches the limit
            // and the loader runs.
            val ageExceeded = System.currentTimeMillis() - current.lastSeen >= maxAgeMillis
            if (current.enabled || ageExceeded) {
                // Non-blocking saves first; blocking marks and saves only after loader returns, so a
                // throwing loader leaves the stored record untouched.
                if (!blocking) {
                    loaded = true
                    entry.enabled = false
                    entry.lastSeen = System.currentTimeMillis()
                    store.dao.save(entry)
                    loader()
                } else {
                    loader()
                    loaded = true
                    entry.enabled = false
                    entry.lastSeen = System.currentTimeMillis()
                    store.dao.save(entry)
                }
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
