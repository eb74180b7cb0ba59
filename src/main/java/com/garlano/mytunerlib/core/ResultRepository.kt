/*
 * Keeps a local list of PlaybackItem entries in step with a remote PlaylistEvent stamp and a
 * NamedItem selector from the cipher repository, and picks which entry counts as the current
 * candidate. Stamps come through loadIfStale, which reuses the stored stamp while it is young and
 * otherwise goes through fetchAndPersist and fetchRemote, retrying with growing delays.
 * refreshEntries writes one entry per channel through saveEntry. syncRemote then uploads entries
 * whose title or subtitle is not yet the hashed selector title, and stores that hash on them so
 * matchesKey recognises them afterwards. collectCandidates and selectPreferredChannel rank entries
 * by timestamp and count, falling back to a zero-count entry at the stamp's position.
 */
package com.garlano.mytunerlib.core

import com.garlano.mytunerlib.storage.dao.PlaybackItem
import com.garlano.mytunerlib.storage.dao.PlaylistEvent
import com.garlano.mytunerlib.data.repository.TunesRepository
import com.garlano.mytunerlib.labels.LocalizedName
import com.garlano.mytunerlib.labels.NamedItem
import com.garlano.mytunerlib.matching.Matched
import com.garlano.mytunerlib.matching.NoMatch
import com.garlano.mytunerlib.matching.Unmatched
import com.garlano.mytunerlib.model.pair.NamePair
import com.garlano.mytunerlib.model.pair.options.nearby.scan.settings.ScanSettings2
import com.garlano.mytunerlib.services.CipherRepository
import com.garlano.mytunerlib.retry.policy.RetryPolicy
import com.facebook.internal.L
import kotlinx.coroutines.delay
import org.jsoup.helper.q
import org.jsoup.helper.r
import org.jsoup.helper.s

/**
 * Holds no state of its own; every call reads from and writes through store, and config supplies
 * the retry count, the retry delay cap and the stamp's maximum age.
 */
internal class ResultRepository(
    val config: ScanSettings2,
    val store: TunesRepository
) {

    /**
     * With useCache false the stamp is fetched once; with true it is fetched up to
     * config.retryCount times, and the last error is rethrown if every attempt fails. A retryCount
     * of zero or less skips the loop and fails with the initial IllegalStateException.
     */
    suspend fun fetchRemote(useCache: Boolean): Result2 {
        if (!useCache) return runCatching { store.fetchStamp().q() as PlaylistEvent }.r()

        return runCatching {
            val retryCount = config.retryCount
            val maxDelay = config.intervalMillis
            val multiplier = RetryPolicy.MULTIPLIER
            var lastError: Throwable = IllegalStateException()
            var attempt = 0
            // Worked example, assuming a multiplier of 2 and a maxDelay of 1000: the waits are
            // 397, 794, 1000 and 1000 ms; a wait also follows the final failed attempt before the
            // error is thrown.
            var delay = 397L

            // Retries with a growing delay, capped at maxDelay
            while (attempt < retryCount) {
                val result = L(runCatching { store.fetchStamp().q() as PlaylistEvent })
                result.exceptionOrNull()?.let { lastError = it }
                val stamp = result.getOrNull()
                // return@runCatching ends the retry loop with the first stamp that is not null; a
                // null result without an exception keeps the previous lastError.
                if (stamp != null) return@runCatching stamp
                delay(delay)
                delay = (delay * multiplier).toLong().coerceAtMost(maxDelay)
                attempt++
            }
            throw lastError
        }.r()
    }

    /**
     * A selector fetch failure yields a one-element list, so callers see the same shape as
     * uploadPending returns.
     */
    suspend fun syncRemote(): List<Result2> {
        val remote = (store.store.lazyCipher.value as CipherRepository).fetchItem()
        val remoteItem = when (remote) {
            is Failure -> return listOf(Failure(remote.error))
            is Success -> remote.value as NamedItem
        }
        return uploadPending(remoteItem)
    }

    /**
     * The early returns inside runCatching are non-local returns from this function because
     * runCatching is inline; any thrown exception instead becomes a single-Failure list.
     */
    suspend fun uploadPending(remoteItem: NamedItem): List<Result2> {
        return runCatching {
            val allResult = store.loadAll()
            val allItems = when (allResult) {
                is Failure -> return listOf(Failure(allResult.error))
                is Success -> allResult.value as List<PlaybackItem>
            }
            // Items already carrying the hashed selector title are skipped, and the Success branch
            // below writes that hash, so a repeated call does not upload the same items again.
            val unmatched = allItems.filter { !matchesKey(it, remoteItem) }
            val results = ArrayList<Result2>()
            // Uploads one batch per (count, timestamp) pair; for example, items with count 1 at
            // timestamps 5 and 9 plus one with count 3 at timestamp 5 make three uploads.
            for ((count, group) in unmatched.groupBy { it.count }) {
                val groupResults = ArrayList<Result2>()
                for ((timestamp, items) in group.groupBy { it.timestamp }) {
                    val ids = items.map { it.sequence }
                    // The batch takes the rank of its first item only; the ranks of the other
                    // items are not sent.
                    val position = items.firstOrNull()?.rank
                    val names = listOf(NamePair(remoteItem.subtitle, remoteItem.title))
                    val uploaded = store.upload(count, ids, timestamp, position, names)
                    // A failed upload yields one Failure per item in the batch, so the result list
                    // keeps one entry per unmatched item in either case.
                    val updated = when (uploaded) {
                        is Failure -> items.map { Failure(uploaded.error) }
                        is Success -> items.map { item ->
                            val hashed = store.hashString(remoteItem.title)
                            // A LocalizedName selector stores the hash in subtitle and any other
                            // selector stores it in title; matchesKey checks both fields, so
                            // either placement is found later.
                            val changed = when (remoteItem) {
                                is LocalizedName -> item.copy(subtitle = hashed)
                                else -> item.copy(title = hashed) // a PlainName
                            }
                            store.save(changed)
                        }
                    }
                    groupResults.addAll(updated)
                }
                results.addAll(groupResults)
            }
            results
        }.getOrElse { listOf(Failure(it)) }
    }

    /**
     * Returns the existing newest entry for channelId when its count equals count and the newest
     * stored entry does not have count 1. Otherwise it clears stored entries at currentTimestamp
     * and saves a fresh entry with no title or subtitle. With no entry for channelId, a fresh
     * entry is saved without deleting anything.
     */
    fun saveEntry(
        channelId: Int,
        count: Int,
        current: List<PlaybackItem>,
        currentTimestamp: Long,
        currentSequence: Int?
    ): Result2 {
        val ordered = current.sortedByDescending { it.timestamp }
        val lastSaved = ordered.maxByOrNull { it.timestamp }
        // The return inside also leaves saveEntry directly, so matched is non-null below only when
        // no replacement was written.
        val matched = ordered.firstOrNull { it.sequence == channelId }?.also {
            if (it.count != count || lastSaved?.count == 1) {
                kotlin.runCatching { store.store.deleteEntries(currentTimestamp, setOf(PlaylistEvent.DEFAULT_TYPE)) }.r()
                return store.save(
                    PlaybackItem(
                    sequence = channelId,
                    count = count,
                    timestamp = currentTimestamp,
                    duration = System.currentTimeMillis(),
                    rank = currentSequence,
                    title = null,
                    subtitle = null
                )
                )
            }
        }

        if (matched != null) {
            return Success(matched)
        }
        return store.save(PlaybackItem(
            sequence = channelId,
            count = count,
            timestamp = currentTimestamp,
            duration = System.currentTimeMillis(),
            rank = currentSequence,
            title = null,
            subtitle = null
        ))
    }

    /**
     * True only when the candidate chosen among entries matching the selector has count 2.
     */
    suspend fun getCompletedCount(): Boolean =
        (collectCandidates(true).s() as PlaybackItem?)?.count == 2

    /**
     * current is loaded once before the loop, so each saveEntry call compares against the entries
     * as they stood before this refresh, not against entries saved earlier in the same loop.
     */
    suspend fun refreshEntries(
        channelIds: List<Int>,
        count: Int,
        timestamp: Long
    ): Result2 {
        val currentResult = store.loadAll()
        val current = when (currentResult) {
            is Failure -> return Failure(currentResult.error)
            is Success -> currentResult.value as List<PlaybackItem>
        }
        // The rank given to every new entry is the position of the stamp stored for the current
        // time, or null when there is none.
        val sequence = (runCatching { store.store.webStore.w().get(System.currentTimeMillis()) }.r().s()
            as PlaylistEvent?)?.position
        channelIds.forEach {
            saveEntry(
                channelId = it,
                count = count,
                current,
                currentTimestamp = timestamp,
                currentSequence = sequence
            )
        }

        // The sync result is not checked, and the candidate returned next is picked from all
        // entries, unfiltered.
        syncRemote()
        return collectCandidates(false)
    }

    /**
     * Only entries with count 3 are considered; when there are several and none matches the
     * selector, Unmatched carries the first in loadAll order, not the newest.
     */
    suspend fun findPendingMatch(): Result2 = runCatching<Any> {
        val pending = (store.loadAll().q() as List<PlaybackItem>).filter { it.count == 3 }
        if (pending.isEmpty()) return@runCatching NoMatch
        val selector = (store.store.lazyCipher.value as CipherRepository).fetchItem().q() as NamedItem
        val match = pending.firstOrNull { matchesKey(it, selector) }
        if (match != null) Matched(match) else Unmatched(pending.first())
    }.r()

    /**
     * The newest count-3 entry wins outright; otherwise the count of the newest entry of any kind
     * decides between the position match, the track match and the placeholder.
     */
    suspend fun selectPreferredChannel(): Result2 {
        val stampResult = loadIfStale(true)
        val stamp = when (stampResult) {
            is Failure -> return Failure(stampResult.error)
            is Success -> stampResult.value as PlaylistEvent
        }
        val entriesResult = store.loadAll()
        val entries = when (entriesResult) {
            is Failure -> return Failure(entriesResult.error)
            is Success -> entriesResult.value as List<PlaybackItem>
        }
        val ordered = entries.sortedByDescending { it.timestamp }
        ordered.firstOrNull { it.count == 3 }
            ?.let { return Success(it) }

        // With no stored entries the result is a zero-count placeholder at the stamp's position
        // with timestamp 0.
        val fallback = ordered.firstOrNull()
            ?: return Success(PlaybackItem(
                sequence = stamp.position,
                count = 0,
                timestamp = 0L,
                duration = System.currentTimeMillis(),
                rank = null,
                title = null,
                subtitle = null
            ))

        val count = fallback.count
        val matched = ordered.firstOrNull { it.sequence == stamp.position }
        val trackMatch = ordered.firstOrNull { (stamp.tracks as List<*>).contains(it.sequence) }

        // Example: the newest entry has count 1, stamp.position is 7, and an older entry with
        // sequence 7 has count 2, so the result is that entry copied with count 0. If nothing has
        // sequence 7 but an entry's sequence is in stamp.tracks, that entry is returned whatever
        // the newest count is. A position match with a newest count other than 1 or 2 gives the
        // placeholder.
        return when {
            count == 1 && matched != null -> Success(
                when {
                    matched.count == 2 -> matched.copy(
                        count = 0,
                    )
                    else -> matched
                }
            )
            count == 2 && matched != null -> Success(matched)
            matched == null && trackMatch != null -> Success(trackMatch)
            else -> Success(PlaybackItem(
                sequence = stamp.position,
                count = 0,
                timestamp = 0L,
                duration = System.currentTimeMillis(),
                rank = null,
                title = null,
                subtitle = null
            ))
        }
    }

    /**
     * Unlike selectPreferredChannel, the newest count-1 entry wins before any position or track
     * match. With filterMatches true, the pool is limited to entries whose title or subtitle
     * equals the hashed selector title, and a selector fetch failure then fails the whole call.
     */
    suspend fun collectCandidates(filterMatches: Boolean): Result2 {
        val stampResult = loadIfStale(true)
        val stamp = when (stampResult) {
            is Failure -> return Failure(stampResult.error)
            is Success -> stampResult.value as PlaylistEvent
        }
        val position = stamp.position
        val cachedResult = store.loadAll()
        val cached = when (cachedResult) {
            is Failure -> return Failure(cachedResult.error)
            is Success -> cachedResult.value as List<PlaybackItem>
        }
        val filtered = when {
            filterMatches -> {
                val selectorResult = (store.store.lazyCipher.value as CipherRepository).fetchItem()
                val selector = when (selectorResult) {
                    is Failure -> return Failure(selectorResult.error)
                    is Success -> selectorResult.value as NamedItem
                }
                cached.filter { matchesKey(it = it, selector = selector) }
            }
            else -> cached
        }
        val ordered = filtered.sortedByDescending { it.timestamp }
        ordered.firstOrNull { it.count == 3 }?.let { return Success(it) }
        ordered
            .firstOrNull { it.count == 1 }
            ?.let {
                return Success(it)
            }
        ordered.firstOrNull { it.sequence == position }?.let { return Success(it) }
        // stamp.tracks is only checked with contains, so its elements must compare equal to the
        // Int sequence values to match.
        ordered.firstOrNull { (stamp.tracks as List<*>).contains(it.sequence) }?.let { return Success(it) }
        return Success(PlaybackItem(
            sequence = stamp.position,
            count = 0,
            timestamp = 0L,
            duration = System.currentTimeMillis(),
            rank = null,
            title = null,
            subtitle = null
        ))
    }

    /**
     * The stamp is inserted into local storage only when the fetch succeeds; an insert failure is
     * ignored and the fetched result is returned unchanged.
     */
    suspend fun fetchAndPersist(allowCached: Boolean): Result2 {
        val fetched = fetchRemote(allowCached)
        if (fetched is Success) {
            val stamp = fetched.value as PlaylistEvent
            val saved = runCatching { store.store.webStore.D(PlaylistEvent.DEFAULT_TYPE).insert(stamp) }.r()
            when (saved) {
                is Failure -> Unit
                is Success -> {
                    (saved.value as Number).toLong()
                    stamp.id
                }
            }
        }
        return fetched
    }

    /**
     * Compares hashes, not raw text: the selector title is hashed with the same store.hashString
     * that uploadPending uses when it marks items.
     */
    fun matchesKey(
        it: PlaybackItem,
        selector: NamedItem
    ): Boolean {
        val name = store.hashString(selector.title)
        return it.title == name || it.subtitle == name
    }

    /**
     * A read failure is returned as is, and a null stored stamp leads to a fetch. Example: with
     * endTime 10000, a current time of 12000 and delayMillis 5000, the age is 2000, so the stored
     * stamp is reused. force is passed on as allowCached, so true makes fetchRemote retry.
     */
    suspend fun loadIfStale(force: Boolean): Result2 {
        val playlist = runCatching { store.store.webStore.w().get(System.currentTimeMillis()) }.r()
        val current = when (playlist) {
            is Failure -> return Failure(playlist.error)
            is Success -> playlist.value as PlaylistEvent?
        }
        // The stored stamp is reused while it is younger than the configured maximum age
        if (current != null && System.currentTimeMillis() - current.endTime <= config.delayMillis) {
            return Success(current)
        }
        return fetchAndPersist(force)
    }
}
