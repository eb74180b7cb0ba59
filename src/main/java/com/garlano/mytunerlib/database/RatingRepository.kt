/*
 * Keeps a catalog of items, each with a key and a latitude/longitude box, and answers whether a
 * point is covered by rows stored in the local database. readCachedResponse and
 * refreshCustomRaters get the catalog from memory, from preferences or from a RegionsRequest.
 * refreshCustomRaters also deletes the rows and stored totals of keys that have left the catalog.
 * checkAndRefresh is the entry point: it tries a cached bounding box, then the cached catalog, and
 * only under the mutex loads missing pages per key through loadPages, fetchPage and storeResult.
 * State shared across calls lives in the volatile fields, the per-key totals map and preferences,
 * and network calls are skipped while isRefreshDue returns true.
 */
package com.garlano.mytunerlib.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.garlano.mytunerlib.services.platform.context.settings.store.PlaybackState
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.database2.FileNameDaoImpl
import com.garlano.mytunerlib.digits.DigitCodes
import com.garlano.mytunerlib.ui.toggle.ToggleMode
import com.garlano.mytunerlib.digits.dao.MediaDao
import com.garlano.mytunerlib.cache.settings.CacheSettings
import com.garlano.mytunerlib.cache.settings.LocationSample
import com.garlano.mytunerlib.cache.settings.OnOffState
import com.garlano.mytunerlib.model.Station
import com.garlano.mytunerlib.requests.catalog.FetchRequest
import com.garlano.mytunerlib.requests.catalog.regions.RegionsRequest
import com.garlano.mytunerlib.core.KeyedRecord as DataResult
import com.garlano.mytunerlib.core.ErrorState
import com.garlano.mytunerlib.core.text.keys.parts.KeyParts
import com.google.common.util.concurrent.e
import com.google.gson.JsonParser
import androidx.webkit.internal.mediaDao
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * prefsStore is always cast to PreferenceStore and database.delegate to FileNameDaoImpl, so any
 * other implementation passed in fails with ClassCastException on first use.
 */
class RatingRepository(
    private val config: CacheSettings,
    private val prefsStore: PlaybackState,
    private val remoteSource: SyncRepository,
    private val database: MediaDao,
) {

    /**
     * In-memory catalog, set only by loadStoredResponse and refreshCustomRaters when parsing
     * yields a response; null until then.
     */
    @Volatile private var cachedResponse: RatingResponse? = null
    /**
     * Time of the last RegionsRequest that got a DataResult, mirrored in preferences under
     * versionKey and loaded lazily by isExpired.
     */
    @Volatile private var lastFetchTime: Long? = null
    /**
     * Box around the last point found to have rows, filled by containsLocation. The third and
     * fourth constructor arguments, read back as accuracy and altitude, hold the lower latitude
     * and longitude bounds.
     */
    @Volatile private var cachedBounds: LocationSample? = null

    /**
     * Lets only one caller at a time read the catalog and load pages inside checkAndRefresh.
     */
    private val mutex = Mutex()
    /**
     * Per-key total last reported by the server, filled by storeResult or lazily from preferences
     * in hasEnoughRatings.
     */
    private val attemptCounts: MutableMap<String, Int> = ConcurrentHashMap()

    // Persist the most recent fetch result for [key] and cache its total count in memory
    fun storeResult(key: String, result: PageResult) {
        attemptCounts[key] = result.total
        val store = prefsStore as PreferenceStore
        // commit() writes synchronously, so the total is on disk before any rows for it are
        // inserted.
        store.prefs.edit().putInt(store.buildPrefKey(key), result.total).commit()
        // One timestamp is shared by every row of this result.
        val timestamp = System.currentTimeMillis()
        // Each item becomes a Station tagged with key and OnOffState.ON, and the rows are passed
        // to p one batch at a time, as s.W splits them.
        for (batch in kotlin.collections.s.W(5097, result.items)) {
            val records = batch.map { country ->
                Station(0L, null, country, null, timestamp, OnOffState.ON, key)
            }
            (database.delegate as FileNameDaoImpl).p(records)
        }
    }

    // Return the cached catalog, triggering refresh if expired or missing.
    suspend fun readCachedResponse(): RatingResponse? {
        // isExpired returns null when expiry can't be judged, and that counts as fresh here.
        // Fresh: memory, then preferences, then network.
        if (isExpired() != true) {
            return cachedResponse
                ?: loadStoredResponse()
                ?: refreshCustomRaters()
        }
        // Expired: the network comes first. If refresh returns null (throttled or failed), the
        // stale copies are used instead.
        return refreshCustomRaters()
            ?: cachedResponse
            ?: loadStoredResponse()
    }

    // Reads the response saved in preferences and keeps it in memory when it parses.
    private fun loadStoredResponse(): RatingResponse? {
        val store = prefsStore as PreferenceStore
        // The key holds the raw body that refreshCustomRaters saved; no saved body gives null.
        val json = store.prefs.getString(store.regionKey.value as String, null) ?: return null
        return com.facebook.appevents.codeless.k.y(json)?.also { cachedResponse = it }
    }

    /**
     * Returns true, which makes fetchPage and refreshCustomRaters return null and makes
     * checkAndRefresh skip loading, when the two countCircuits counts since now minus config.ttl
     * reach config.pageSize, or when no count comes out. For example, with pageSize 10, counts of
     * 4 and 6 give true.
     */
    fun isRefreshDue(): Boolean {
        val now = System.currentTimeMillis()
        val staleAt = now - config.ttl
        val counted = runCatching {
            val db = remoteSource.storage.webStore.mediaDao()
            db.countCircuits(staleAt, "is_enabled") + db.countCircuits(staleAt, "radio_list")
        }
        val total = org.jsoup.helper.b.s(org.jsoup.helper.b.r(counted)) as Int?
        return total == null || total >= config.pageSize
    }

    /**
     * Returns whether the point is covered. A SQLiteConstraintException, whether thrown directly
     * or matched by b.t, yields true. Any other throwable is rethrown.
     */
    suspend fun checkAndRefresh(latitude: Double, longitude: Double): Boolean {
        // With the feature off, nothing is read or fetched.
        if (!config.enabled) return false
        return runCatching {
            // A recent successful lookup around this point answers without touching the catalog.
            val region: Boolean? = if (com.facebook.appevents.l.k(config.limit)) {
                // A hit needs a box no older than config.limit ms and a point inside it, bounds
                // inclusive; otherwise region is null.
                cachedBounds?.takeIf { bounds ->
                    System.currentTimeMillis() - bounds.timestamp <= config.limit &&
                            latitude <= bounds.latitude && bounds.accuracy <= latitude &&
                            longitude <= bounds.longitude && bounds.altitude <= longitude
                }?.let { true }
            } else {
                null
            }

            // A cached hit wins. Only a catalog known to be fresh (isExpired false, not null)
            // answers without the lock, and it gives null when none is stored.
            val staleRegion = if (region == true) {
                region
            } else if (isExpired() == false) {
                (cachedResponse ?: loadStoredResponse())?.containsLocation(latitude, longitude)
            } else {
                null
            }

            // A non-null answer here returns before the lock is taken.
            if (staleRegion != null) return@runCatching staleRegion

            mutex.withLock {
                // With no catalog at all, even after a refresh attempt, the point is treated as
                // covered.
                val response = readCachedResponse()
                    ?: return@withLock true

                // Items whose box contains the point, with inclusive bounds on all four sides.
                val stations = response.items.filter { provider ->
                    latitude <= provider.maxLat && provider.minLat <= latitude &&
                            longitude <= provider.maxLon && provider.minLon <= longitude
                }

                if (stations.isEmpty()) return@withLock false

                for (item in stations) {
                    val key = item.key
                    // config.retries is used as the page size for every key.
                    val pageSize = config.retries

                    // Checked per item; keys whose stored rows already reach the reported total
                    // are not fetched again.
                    if (isRefreshDue() || key.hasEnoughRatings()) continue

                    // The result is ignored; a failed key just stays incomplete and makes
                    // containsLocation return true.
                    loadPages(pageSize, key)
                }

                // The answer is computed again after loading, so newly stored rows count.
                response.containsLocation(latitude, longitude)
            }
        }.getOrElse { throwable ->
            if (throwable is SQLiteConstraintException ||
                androidx.media3.common.audio.b.t(throwable, SQLiteConstraintException::class.java)
            ) true
            else throw throwable
        }
    }

    /**
     * Returns null when no fetch time is known or config.maxEntries is null. Example: fetched at
     * 1,000,000, maxEntries 3,600,000, now 5,000,000, so age 4,000,000 > 3,600,000 gives true.
     */
    fun isExpired(): Boolean? {
        val expireTime = lastFetchTime ?: run {
            val store = prefsStore as PreferenceStore
            // -1 marks a time that was never stored.
            store.prefs.getLong(store.versionKey.value as String, -1L).takeIf { it != -1L }
        }?.also { lastFetchTime = it }
        val maxAge = config.maxEntries

        return if (expireTime != null && maxAge != null) System.currentTimeMillis() - expireTime > maxAge else null
    }

    // Fetches the first page, then the following ones until the reported total is reached.
    suspend fun loadPages(pageSize: Int, key: String): Boolean {
        var count = 0
        // If the first request fails, nothing is stored and the result is false.
        val firstPage = fetchPage(key, pageSize, 0) ?: return false
        storeResult(key, firstPage)
        count += firstPage.items.size
        val base = firstPage.index + 1
        val total = firstPage.total
        // The first page already reaching the total ends the load.
        if (base >= total) return true
        // Example: total 120, pageSize 50 gives ceil(2.4) = 3 pages, so at most 2 further
        // requests.
        val totalPages = Math.ceil(total.toDouble() / pageSize).toInt()
        var nextPage = base
        // The loop is bounded, so an index that never reaches total can't make it run forever.
        for (attempt in 0 until totalPages - 1) {
            // A later failure returns false, but pages already stored stay in the database and
            // preferences.
            val result = fetchPage(key, pageSize, nextPage) ?: return false
            storeResult(key, result)
            count += result.items.size
            nextPage = result.index + 1
            if (nextPage >= total) return true
        }
        return true
    }

    /**
     * Returns null when throttled or when the body, its parse or any of the three fields is
     * missing.
     */
    suspend fun fetchPage(key: String, pageSize: Int, pageIndex: Int): PageResult? {
        if (isRefreshDue()) return null

        val data = remoteSource.sendRequestAndLog(
            remoteSource.requestModeFactory.invoke() as ToggleMode,
            FetchRequest(pageSize, pageIndex, key),
        )

        // Only a DataResult carries a body, in sessionStartTime.
        val raw = when (data) {
            is ErrorState -> null
            is DataResult -> data.sessionStartTime
            else -> null
        }
            ?.let { e.E(JsonParser.parseString(it)) }
            ?: return null

        // The field names are assembled at runtime from KeyParts fragments.
        val countries = e.B(
            raw,
            "${KeyParts.fragmentJ}${KeyParts.fragmentH}${KeyParts.fragmentQ}${KeyParts.fragmentK}${KeyParts.fragmentD}" +
                    "${KeyParts.fragmentU}${KeyParts.fragmentK}${KeyParts.fragmentH}${KeyParts.fragmentU}",
        ) ?: return null

        // Each entry is read as a string. Both e.F values must be present, or the whole page is
        // null.
        return PageResult(
            countries.map { it.asString },
            e.F(
                raw,
                "${KeyParts.fragmentN}${KeyParts.fragmentD}${KeyParts.fragmentU}${KeyParts.fragmentV}${KeyParts.fragmentC}" +
                        "${KeyParts.fragmentL}${KeyParts.fragmentP}${KeyParts.fragmentG}${KeyParts.fragmentH}${KeyParts.fragmentZ}",
            ) ?: return null,
            e.F(
                raw,
                "${KeyParts.fragmentT}${KeyParts.fragmentH}${KeyParts.fragmentJ}${KeyParts.fragmentL}${KeyParts.fragmentQ}" +
                        "${KeyParts.fragmentP}${KeyParts.fragmentC}${KeyParts.fragmentU}${KeyParts.fragmentL}${KeyParts.fragmentCapitalB}${KeyParts.fragmentH}",
            ) ?: return null,
        )
    }

    /**
     * Fetches the catalog, replaces the in-memory copy, removes rows and stored totals of keys no
     * longer listed, then saves the raw body for loadStoredResponse.
     */
    suspend fun refreshCustomRaters(): RatingResponse? {
        if (isRefreshDue()) return null

        val result = remoteSource.sendRequestAndLog(
            remoteSource.requestModeFactory.invoke() as ToggleMode,
            RegionsRequest,
        )

        val data = when (result) {
            is ErrorState -> return null
            is DataResult -> result
            else -> return null
        }
        // The fetch time is saved before the body is checked, so even an empty or unparseable body
        // resets expiry.
        val time = System.currentTimeMillis()
        val store = prefsStore as PreferenceStore
        store.saveLong(time, store.versionKey.value as String)
        lastFetchTime = time

        val body = data.sessionStartTime ?: return null

        // When parsing fails, the previous cachedResponse and the stored body stay as they were.
        val page = com.facebook.appevents.codeless.k.y(body) ?: return null
        cachedResponse = page

        val keys = page.items.map { it.key }

        // Raters stored locally that are no longer part of the response.
        val selectDao = database.delegate as FileNameDaoImpl
        // One placeholder per catalog key, with the artist value bound last. Example: 3 keys give
        // "NOT IN (?,?,?) and artist = ?" with artist at index 4.
        val selectBuilder = newStringBuilder()
        selectBuilder.append("SELECT custom_rater FROM file_name WHERE custom_rater NOT IN (")
        val keyCount = keys.size
        appendPlaceholders(selectBuilder, keyCount)
        val selectSql = selectBuilder.append(") and artist = ").append("?")
            .append(" AND custom_rater IS NOT NULL GROUP BY custom_rater").toString()
        val artistIndex = keyCount + 1
        val query = RoomSQLiteQuery.acquire(selectSql, artistIndex)
        var bindIndex = 1
        for (key in keys) {
            // Null keys are bound as SQL NULL.
            if (key == null) {
                query.bindNull(bindIndex)
            } else {
                query.bindString(bindIndex, key)
            }
            bindIndex++
        }
        query.bindLong(artistIndex, 1L)
        // Room's check that this blocking query isn't run inside a suspending transaction.
        selectDao.database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(selectDao.database, query, false, null)
        // The finally block closes the cursor and releases the pooled query even if reading
        // throws.
        val stale = try {
            val raters = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // GROUP BY returns each stale key once.
                raters.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            raters
        } finally {
            cursor.close()
            query.release()
        }

        // Rows of the stale keys are deleted, with the same artist filter, inside one transaction.
        val deleteDao = database.delegate as FileNameDaoImpl
        deleteDao.database.assertNotSuspendingTransaction()
        val deleteBuilder = newStringBuilder()
        deleteBuilder.append("DELETE FROM file_name WHERE custom_rater IN (")
        val staleCount = stale.size
        appendPlaceholders(deleteBuilder, staleCount)
        val deleteSql = deleteBuilder.append(") and artist = ").append("?").append(" AND custom_rater IS NOT NULL")
            .toString()
        val statement = deleteDao.database.compileStatement(deleteSql)
        var deleteIndex = 1
        for (rater in stale) {
            if (rater == null) {
                statement.bindNull(deleteIndex)
            } else {
                statement.bindString(deleteIndex, rater)
            }
            deleteIndex++
        }
        // The artist value goes after the staleCount rater placeholders.
        statement.bindLong(staleCount + 1, 1L)
        deleteDao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            deleteDao.database.setTransactionSuccessful()
        } finally {
            deleteDao.database.endTransaction()
        }

        // Dropping each stored total stops hasEnoughRatings from reading it from preferences
        // later.
        for (rater in stale) {
            val raterStore = prefsStore as PreferenceStore
            raterStore.prefs.edit().remove(raterStore.buildPrefKey(rater)).commit()
        }

        // The body is saved only after the cleanup has succeeded.
        store.saveString(store.regionKey.value as String, body)

        return page
    }

    // False outside every region; true while a matching region is still incomplete or no
    // geohash can be computed; otherwise whether rows exist in the surrounding geohash cells.
    // A hit caches a bounding box around the point.
    fun RatingResponse.containsLocation(
        latitude: Double,
        longitude: Double,
    ): Boolean {
        val inRegion = items.filter { p ->
            latitude <= p.maxLat && p.minLat <= latitude &&
                    longitude <= p.maxLon && p.minLon <= longitude
        }

        if (inRegion.isEmpty()) return false

        // Keys of the same matching items; takeIf can't yield null here because inRegion is
        // non-empty.
        val keys = items.filter { p ->
            latitude <= p.maxLat && p.minLat <= latitude &&
                    longitude <= p.maxLon && p.minLon <= longitude
        }.takeIf { it.isNotEmpty() }?.map { it.key }

        // Any key whose rows are still incomplete answers true without querying the database.
        if (keys != null && keys.any { !it.hasEnoughRatings() }) return true

        val precision = DigitCodes.GEOHASH_PRECISION
        // A failing or null geohash answers true.
        val geoHash = runCatching {
            androidx.datastore.preferences.a.n(latitude, longitude, precision)
        }.getOrNull() ?: return true

        // Every hash that u returns becomes a placeholder. Example: 9 hashes put the artist value
        // at index 10.
        val geoHashArray = io.bidmachine.util.conversion.a.u(geoHash)
        val roomDatabase = (database.delegate as FileNameDaoImpl).database
        val existsBuilder = newStringBuilder()
        existsBuilder.append("SELECT EXISTS (SELECT 1 FROM file_name WHERE device_type IN (")
        val hashCount = geoHashArray.size
        appendPlaceholders(existsBuilder, hashCount)
        val existsSql = existsBuilder.append(") and artist = ").append("?").append(")").toString()
        val artistIndex = hashCount + 1
        val query = RoomSQLiteQuery.acquire(existsSql, artistIndex)
        var bindIndex = 1
        for (hash in geoHashArray) {
            if (hash == null) {
                query.bindNull(bindIndex)
            } else {
                query.bindString(bindIndex, hash)
            }
            bindIndex++
        }
        query.bindLong(artistIndex, 1L)
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(roomDatabase, query, false, null)
        val exists = try {
            // An empty cursor counts as no rows.
            cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            query.release()
        }

        // A box is cached only on a hit and only when l.k accepts config.limit. A failed
        // calculation stores null and clears any earlier box.
        if (exists && com.facebook.appevents.l.k(config.limit)) {
            cachedBounds = runCatching {
                val refRadius = config.ratio
                val p = DigitCodes.TEN
                // scale is DigitCodes.TEN cubed, and r is the radius used to turn config.ratio
                // into angles.
                val scale = (p * p * p).toDouble()
                val r = kotlin.math.a.A(6.371000335E6 / scale) * scale
                val deltaLat = refRadius / r
                // Longitude offsets are divided by cos(latitude); at 60° that doubles them
                // relative to the latitude offset.
                val deltaLng = refRadius / (Math.cos(Math.toRadians(latitude)) * r)
                // The argument order is upper latitude, upper longitude, lower latitude, lower
                // longitude and time, which is the order checkAndRefresh compares against.
                LocationSample(
                    latitude + Math.toDegrees(deltaLat),
                    longitude + Math.toDegrees(deltaLng),
                    latitude - Math.toDegrees(deltaLat),
                    longitude - Math.toDegrees(deltaLng),
                    System.currentTimeMillis(),
                )
            }.getOrNull()
        }
        return exists
    }

    // True when the rows stored for this rater reach the total last reported for it;
    // the total comes from memory or, failing that, from preferences.
    fun String.hasEnoughRatings(): Boolean {
        // Memory is tried first, and a value found in preferences is copied into memory.
        val referenceTime: Int? = attemptCounts[this]
            ?: run {
                val store = prefsStore as PreferenceStore
                store.prefs.getInt(store.buildPrefKey(this), -1).takeIf { it != -1 }
            }?.also { attemptCounts[this] = it }
        // With no known total, the key counts as incomplete.
        if (referenceTime == null) return false

        val roomDatabase = (database.delegate as FileNameDaoImpl).database
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM file_name WHERE custom_rater = ? AND artist = ?",
            2,
        )
        query.bindString(1, this)
        query.bindLong(2, 1L)
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(roomDatabase, query, false, null)
        val count = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
        // Example: total 120 with 120 stored rows gives true; 119 rows gives false.
        return count >= referenceTime
    }
}
