package com.garlano.mytunerlib.cache3

import androidx.media3.exoplayer.offline.e
import com.garlano.mytunerlib.callbacks.ListSyncLambda
import com.garlano.mytunerlib.settings.options.TrackItem
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrackPrefetcher(
        private val preferredKeys: ArrayList<String>,
        private val batchFetcher: ListSyncLambda,
        private val singleFetcher: ListSyncLambda
) {
    private val cache = LinkedHashMap<String, KeyedPosition>()
    private val lock = Mutex()

    // Pending tracks: filled by prefetch and drained while holding the lock
    private val downloader = e(ArrayList<TrackItem>())

    companion object {
        fun cacheKey(track: TrackItem): String? {
            // A null or blank title gives no key. The string template writes a null album or
            // addedAt as "null", so title "A", album null and addedAt 5 give "Anull5".
            val title = track.title?.takeUnless { it.isBlank() } ?: return null
            val album = track.album
            val addedAt = track.addedAt
            return "$title$album$addedAt"
        }
    }

    /**
     * Returns the track unchanged when there is no usable cache entry, a copy carrying the cached
     * value when its track number is below the cached position (by absolute value), or null when it
     * should be skipped.
     */
    fun applyCachedDuration(track: TrackItem): TrackItem? {
        val key = cacheKey(track) ?: return track
        val cached = cache[key] ?: return track
        val trackNumber = track.trackNumber ?: return track
        val position = cached.position ?: return track
        // With trackNumber -3 and position 5, the copy gets the cached duration. With 5 and 5 the
        // result is null.
        return if (abs(trackNumber) < abs(position)) {
            track.copy(durationMs = cached.key)
        } else {
            null
        }
    }

    /**
     * Queues [tracks], then drains the queue under [lock]. Items whose album is in [preferredKeys]
     * and that have a cache key go one by one to [singleFetcher]; all other items are handed to
     * [batchFetcher] in a single call. Returns the number of successful single fetches plus the
     * size of the batch.
     */
    suspend fun prefetch(tracks: List<TrackItem>) =
            downloader.n(tracks).let {
                // Serializes draining and cache writes across concurrent prefetch calls.
                lock.withLock {
                    val all = downloader.o()
                    // An empty queue returns 0 without calling either fetcher.
                    if (all.isEmpty()) return@withLock 0
                    val cachedCount = AtomicInteger(0)
                    val preferred = all.filter { it.album in preferredKeys }
                    val secondary = all.filter { it.album !in preferredKeys }

                    val result: MutableList<TrackItem> = ArrayList(secondary)

                    preferred.forEach { item ->
                        val key = cacheKey(item)
                        if (key != null) {
                            // A null here skips the item entirely, so neither fetcher receives it.
                            applyCachedDuration(item)?.let { c ->
                                val duration = singleFetcher.invoke(c) as Long?
                                if (duration != null && duration > 0) {
                                    cachedCount.incrementAndGet()
                                    // Only positive durations are cached. A null trackNumber
                                    // stored as position makes later lookups return the track
                                    // unchanged.
                                    cache[key] =
                                            KeyedPosition(duration, item.trackNumber)
                                }
                            }
                        } else {
                            result.add(item)
                        }
                    }
                    // Runs even when result is empty.
                    batchFetcher.invoke(result)
                    cachedCount.addAndGet(result.size)
                }
            }
}
