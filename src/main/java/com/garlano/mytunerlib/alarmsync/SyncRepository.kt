package com.garlano.mytunerlib.alarmsync

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.room.RoomSQLiteQuery
import com.garlano.mytunerlib.analytics.events.EventsRequest
import com.garlano.mytunerlib.analytics.events.network.NetworkStatsRequest
import com.garlano.mytunerlib.api.EventGroup
import com.garlano.mytunerlib.model4.ExecutorHolder
import com.garlano.mytunerlib.api.entries.PlaybackPayload
import com.garlano.mytunerlib.api.entries.SyncPayload
import com.garlano.mytunerlib.api.entries.device.CountPayload
import com.garlano.mytunerlib.network3.NetworkMonitor
import com.garlano.mytunerlib.api.entries.device.body.DeviceSyncRequest
import com.garlano.mytunerlib.client.ApiClient
import com.garlano.mytunerlib.config.SecondSourceKind
import com.garlano.mytunerlib.config.SourceKinds
import com.garlano.mytunerlib.config.remote.RadioOption
import com.garlano.mytunerlib.config.remote.model.ads.MissingConfigException
import com.garlano.mytunerlib.countrydao.CountryDaoImpl
import com.garlano.mytunerlib.content.PlaybackRecord
import com.garlano.mytunerlib.session.Transform
import com.garlano.mytunerlib.radio.cell.CellInfo2
import com.garlano.mytunerlib.ui.screens.CircuitEntity
import com.garlano.mytunerlib.content.events.queue.items.ActionEvent
import com.garlano.mytunerlib.content.events.queue.items.CountEvent
import com.garlano.mytunerlib.ui.toggle.ToggleMode
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity
import com.garlano.mytunerlib.meta.app.AppVersionInfo
import com.garlano.mytunerlib.background.AppDependencies
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.garlano.mytunerlib.core.settings.SharedProviders
import com.garlano.mytunerlib.error.ErrorReporter
import com.garlano.mytunerlib.events.EpisodePayload
import com.garlano.mytunerlib.events.StateChangePayload
import com.garlano.mytunerlib.labels.NamedItem
import com.garlano.mytunerlib.events.requests.ActionPayload
import com.garlano.mytunerlib.remote.client.AlternateSource
import com.garlano.mytunerlib.remote.client.DefaultSource
import com.garlano.mytunerlib.events.requests.PurchasePayload
import com.garlano.mytunerlib.events.requests.TrafficPayload
import com.garlano.mytunerlib.events.stats.config.StatsConfig
import com.garlano.mytunerlib.events.stats.config.StatsSnapshot
import com.garlano.mytunerlib.settings.options.TrackItem
import com.garlano.mytunerlib.library.LocationProviders
import com.garlano.mytunerlib.library.stats.LibraryStats
import com.garlano.mytunerlib.library.stats.usage.UsageStats
import com.garlano.mytunerlib.dao2.PlaybackRepository
import com.garlano.mytunerlib.callbacks.SessionState as ClientConfig
import com.garlano.mytunerlib.model.CountryStat
import com.garlano.mytunerlib.callbacks.Episode
import com.garlano.mytunerlib.model.PersistentKey
import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.model.entity.LocalRecord
import com.garlano.mytunerlib.model.entity.LocalState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState as RecordKey
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.core.ErrorState
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.KeyedRecord
import com.garlano.mytunerlib.core.Result2 as Outcome
import com.garlano.mytunerlib.core.SessionInfo
import com.garlano.mytunerlib.network.SettingsPayload
import com.garlano.mytunerlib.core.StringPair
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.network.purchase.Telemetry
import com.garlano.mytunerlib.location.update.DefaultEntry
import com.garlano.mytunerlib.location.update.LocationController
import com.garlano.mytunerlib.network.purchase.requests.match.MatchRequest
import com.garlano.mytunerlib.network.radio.payload.SettingValuePayload
import com.garlano.mytunerlib.library.model.LabelSet
import com.garlano.mytunerlib.network.response.LocationPayload
import com.garlano.mytunerlib.network.response.body.TrackPayload
import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.garlano.mytunerlib.network.tracking.SessionEntry
import com.garlano.mytunerlib.network.tracking.SessionKey
import com.garlano.mytunerlib.network.tracking.TrackingSession
import com.garlano.mytunerlib.player.keys.text.fragments.KeyFragments
import com.garlano.mytunerlib.continuations.state.LazyComponents as Database
import com.garlano.mytunerlib.requests.CountryStatsRequest
import com.garlano.mytunerlib.requests.payload.stats.CountryStatPayload
import com.garlano.mytunerlib.requests.search.device.KeyValue
import com.garlano.mytunerlib.services.CipherRepository
import com.garlano.mytunerlib.kinds.ConnectionKindValues
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.kinds.Mode
import com.garlano.mytunerlib.stats.StateChange
import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.stats.entries.EpisodeEvent
import com.garlano.mytunerlib.tracking.TimedEntry
import com.garlano.mytunerlib.storage.time.TimeConstants
import com.garlano.mytunerlib.user.SettingsChange
import com.garlano.mytunerlib.media.settings.ads.AdConfig2 as TelemetrySettings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import androidx.webkit.internal.z

class SyncRepository(
    val context: Context,
    val clientConfig: ClientConfig,
    val storage: SecureStorage,
    val database: Database,
    val telemetrySettings: TelemetrySettings?
) {

    @Volatile
    var cachedToken: String? = null

    val apiClientLazy = lazy(ConnectionLambda(this, 6))

    val statsConfigLazy = lazy(ConnectionLambda(this, 2))

    val userTokenLazy = lazy(ConnectionLambda(this, 0))

    val settingsLazy = lazy(SharedProviders.LOCK_PROVIDER)

    val requestModeFactory = ConnectionLambda(this, 1)

    fun getApiClient(): ApiClient = apiClientLazy.value as ApiClient

    /** The settings of the last recorded sync run (empty until one ran). */
    @Volatile
    var syncConfig: SyncConfig = SyncConfig("", "", "", "", "", "")

    /** The time and trigger of the last recorded sync run (0 and null until one ran). */
    @Volatile
    var lastSync: Pair<Long, com.garlano.mytunerlib.common.SyncTrigger?> = Pair(0L, null)

    fun config(): SyncConfig = syncConfig

    /** Records a sync run: its settings become the current ones, with its time and trigger. */
    fun sync(
        time: Long, source: String, target: String, region: String, mode: String, flags: String,
        filters: List<String>, trigger: com.garlano.mytunerlib.common.SyncTrigger
    ) {
        syncConfig = SyncConfig(source, target, region, mode, flags, filters.joinToString(","))
        lastSync = Pair(time, trigger)
    }

    fun getStatsConfig(): StatsConfig = statsConfigLazy.value as StatsConfig

    @Suppress("UNCHECKED_CAST")
    suspend fun getCachedToken(maxAge: Long): String? {
        cachedToken?.let { return it }

        val preferences = storage.preferenceStore
        val store = preferences as PreferenceStore
        val savedAt = store.prefs.getLong(store.lastSeenKey.value, Long.MAX_VALUE)
        // Long.MAX_VALUE marks a token that was never stored
        val savedAtOrNull: Long? = if (savedAt == Long.MAX_VALUE) null else savedAt
        val age = savedAtOrNull?.let { System.currentTimeMillis() - it }
        var token = store.prefs.getString(store.tokenKey.value, null)

        if (token == null || age == null || age > maxAge) {
            token = kotlinx.coroutines.e0.P(
                TOKEN_TIMEOUT_MS,
                androidx.datastore.core.r(this, null, 10) as suspend CoroutineScope.() -> String?
            ) as String?
            if (token != null) {
                val tokenStore = preferences as PreferenceStore
                tokenStore.saveString(tokenStore.tokenKey.value, token)
                tokenStore.saveLong(System.currentTimeMillis(), tokenStore.lastSeenKey.value)
            }
        }

        if (token != null) {
            cachedToken = token
            return token
        }
        return null
    }

    suspend fun syncCountries(timestamp: Long): SessionInfo {
        val daoGroup = storage.webStore.z()
        val start = TimeConstants.START
        val dayStart = io.ktor.http.cio.i.n(timestamp, start, start, start, start)
        val base = TimeConstants.BASE
        val lastHour = base + TimeConstants.HOUR_OFFSET
        val lastMinute = TimeConstants.MINUTE_FACTOR * base + TimeConstants.MINUTE_OFFSET
        val dayEnd = io.ktor.http.cio.i.n(timestamp, lastHour, lastMinute, lastMinute, base * base * base - 1)
        val groupMillis = TimeUnit.DAYS.toMillis(TimeConstants.GROUP_DAYS.toLong())
        val limit = getStatsConfig().batchSize
        val queryDao = daoGroup.queryDao as CountryDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT COUNT(action_alarm_notification_dismiss) AS command_stream,\n                GROUP_CONCAT(action_alarm_notification_dismiss, ',') AS alarm_iv,\n                MIN(add_event_reminder) AS connecting,\n                MAX(add_event_reminder) AS country_code,\n                *\n        FROM countries \n        WHERE add_event_reminder BETWEEN ? and ? \n        GROUP BY (add_event_reminder / ?), rate_yes, artist_display_name, extra_calendar_id\n        LIMIT ?\n        ",
            4
        )
        query.bindLong(1, dayStart)
        query.bindLong(2, dayEnd)
        query.bindLong(3, groupMillis)
        query.bindLong(4, limit.toLong())
        queryDao.database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(queryDao.database, query, false, null)
        val stats = try {
            val countIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "command_stream")
            val idsIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "alarm_iv")
            val firstIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "connecting")
            val lastIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "country_code")
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss")
            val notesIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "custom_radios")
            val categoryIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "artist_display_name")
            val referenceIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "extra_calendar_id")
            val detailsIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "error_description")
            val actionIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "alarm_start")
            val labelIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "artist_artwork")
            val originIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "team_name")
            val typeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "artist_name")
            val sourceIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "country_preferences")
            val enabledIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "country_station")
            val visibleIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "country_type")
            val extraIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "rate_yes")
            val result = ArrayList<CountryStat>(cursor.count)
            while (cursor.moveToNext()) {
                val count = cursor.getInt(countIndex)
                val ids = io.valnetra.c.w(if (cursor.isNull(idsIndex)) null else cursor.getString(idsIndex))
                val firstTimestamp = cursor.getLong(firstIndex)
                val lastTimestamp = cursor.getLong(lastIndex)
                val id = cursor.getLong(idIndex)
                val notes = if (cursor.isNull(notesIndex)) null else cursor.getString(notesIndex)
                val category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                val reference = if (cursor.isNull(referenceIndex)) null else cursor.getString(referenceIndex)
                val details = if (cursor.isNull(detailsIndex)) null else cursor.getString(detailsIndex)
                val action = if (cursor.isNull(actionIndex)) null else cursor.getString(actionIndex)
                val label = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                val origin = if (cursor.isNull(originIndex)) null else cursor.getString(originIndex)
                val type = cursor.getInt(typeIndex)
                val source = if (cursor.isNull(sourceIndex)) {
                    null
                } else {
                    cursor.getString(sourceIndex)
                }
                val isEnabled = cursor.getInt(enabledIndex) != 0
                val isVisible = cursor.getInt(visibleIndex) != 0
                val extra = if (cursor.isNull(extraIndex)) null else cursor.getString(extraIndex)
                result.add(
                    CountryStat(
                        id, ids, category, action, label, type, count, firstTimestamp, lastTimestamp, source,
                        isEnabled, isVisible, notes, details, reference, extra, origin
                    )
                )
            }
            result
        } finally {
            cursor.close()
            query.release()
        }

        val ids = ArrayList<Long>()
        for (stat in stats) {
            kotlin.collections.x.L(stat.ids, ids)
        }
        if (ids.isEmpty()) {
            return ErrorState(0L, IllegalArgumentException(), System.currentTimeMillis(), "", null)
        }

        // Installation id is created once and kept in the preferences
        var installationId = storage.cachedKey
        if (installationId == null) {
            synchronized(storage.lock) {
                installationId = storage.cachedKey
                if (installationId == null) {
                    val preferences = storage.preferenceStore as PreferenceStore
                    installationId = preferences.prefs.getString(preferences.nameKey.value, null)
                    if (installationId == null) {
                        val newId = UUID.randomUUID().toString()
                        installationId = newId
                        val store = storage.preferenceStore as PreferenceStore
                        store.saveString(store.nameKey.value, newId)
                    }
                    storage.cachedKey = installationId
                }
            }
        }

        val keyHelper = ExecutorHolder()
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val payloads = stats.map { stat ->
            CountryStatPayload(
                stat.category, stat.action, stat.label, stat.type, stat.count,
                io.ktor.http.cio.i.p(stat.firstTimestamp), stat.firstTimestamp, stat.lastTimestamp,
                stat.source, stat.isEnabled, stat.isVisible, installationId,
                stat.details, stat.reference, stat.extra, stat.origin
            )
        }
        val request = CountryStatsRequest(payloads, keyHelper)
        val event = sendRequestAndLog(requestModeFactory.invoke() as ToggleMode, request)
        if (event is KeyedRecord) {
            storage.webStore.z().countryDao.deleteByIds(ids)
        }
        return event
    }

    suspend fun createPurchaseFailedEvent(
        mode: Kind,
        status: Tag
    ): CellInfo2? {
        val now = System.currentTimeMillis()
        return fetchPromoConfig()
            ?.takeIf {
                it.flag == true
                        && it.label != null
            }
            ?.let {
                CellInfo2(
                    it.label,
                    "purchase_failed",
                    it.value ?: now,
                    System.currentTimeMillis(),
                    mode,
                    status,
                    it.code
                )
            }
    }

    suspend fun fetchPlaybackConfig(): LabelSet? {
        val event = sendRequestAndLog(requestModeFactory.invoke() as ToggleMode, DefaultSource.INSTANCE)
        return parseResponse(event)
    }

    suspend fun fetchDeviceInfo(): List<*> {
        val outcome = (storage.lazyCipher.value as CipherRepository).fetchItem()
        val item = when (outcome) {
            is Failure -> null
            is Success -> outcome.value
        } as NamedItem?
        return org.chromium.support_lib_boundary.util.a.u(
            if (item != null) StringPair(item.getTitle(), item.getSubtitle()) else null
        )
    }

    suspend fun fetchWeightedRadio(): LabelSet? {
        val remoteSettings = clientConfig.sort
        val radioConfig = try {
            if (!remoteSettings.cacheKey.isBlank()) {
                com.facebook.appevents.iap.v.v(
                    JsonParser.parseString(
                        Base64.decode(remoteSettings.cacheKey, Base64.NO_WRAP).decodeToString()
                    ).asJsonObject
                )
            } else {
                null
            }
        } catch (e: Throwable) {
            ErrorReporter.reportThrowable(e)
            null
        }

        if (radioConfig == null || radioConfig.options.size <= 1) {
            return fetchPlaybackConfig()
        }
        val options = radioConfig.options

        // Pick one option at random, weighted by its weight
        val candidates = options.filter { it.weight > 0 }
        val selected: RadioOption? = if (candidates.isEmpty()) {
            null
        } else if (candidates.size == 1) {
            candidates.first()
        } else {
            var totalWeight = 0
            for (option in candidates) {
                totalWeight += option.weight
            }
            val roll = (1..totalWeight).random()
            var cumulative = 0
            var picked: RadioOption? = null
            for (option in candidates) {
                cumulative += option.weight
                if (roll <= cumulative) {
                    picked = option
                    break
                }
            }
            picked
        }

        val requestKey = selected?.requestKey
        val pattern = selected?.pattern
        if (selected == null || selected.id == 0 || requestKey == null || pattern == null) {
            return fetchPlaybackConfig()
        }
        return fetchPurchaseByPattern(selected.id, requestKey, pattern) ?: fetchPlaybackConfig()
    }

    suspend fun fetchPromoConfig(): LabelSet? {
        val event = sendRequestAndLog(requestModeFactory.invoke() as ToggleMode, DefaultEntry.INSTANCE)
        return parseResponse(event)
    }

    /**
     * A newer session state for the session SyncManager, with the ad settings it holds; null keeps
     * the caller's own. The tree holds no request that answers a session state, so there is none.
     */
    suspend fun refreshState(adConfig: TelemetrySettings?): ClientConfig? = null

    fun findRecord(timestamp: Long, key: RecordKey, name: String?): TimedState? {
        val dao = storage.webStore.D(key)
        if (name == null) {
            return dao.findLatest(timestamp)
        }
        return dao.findLatestByName(timestamp, name)
    }

    fun findSessionIndex(timestamp: Long): Int? {
        val entry = findRecord(timestamp, SessionEntry.KEY, null) as SessionEntry?
        if (entry != null) {
            return entry.index
        }
        return null
    }

    suspend fun fetchPurchaseByPattern(code: Int, requestKey: String, pattern: String): LabelSet? {
        try {
            val event = sendRequestAndLog(requestModeFactory.invoke() as ToggleMode, MatchRequest(requestKey))
            when (event) {
                is ErrorState -> {}
                is KeyedRecord -> {
                    val groupName = KeyFragments.DELTA + KeyFragments.ETA
                    val body = event.sessionStartTime
                    if (body != null) {
                        val value = Regex(pattern).find(body)?.groups?.get(groupName)?.value
                        if (value != null) {
                            return LabelSet(value, false, System.currentTimeMillis(), code)
                        }
                    }
                }
            }
            return null
        } catch (e: Throwable) {
            ErrorReporter.reportThrowable(e)
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchInBatches(
        start: Long,
        maxEntries: Int,
        timeout: Long,
        attempt: Int,
        timestamp: Long,
        duration: Long,
        selection: ArrayList<*>,
        eventType: Transform
    ): List<Any?> {
        val results = ArrayList<Any?>()
        val event = getApiClient().buildRequest(AlternateSource())
        if (event !is KeyedRecord) {
            results.add(event)
            return results
        }
        val keyHelper = ExecutorHolder()
        kotlinx.coroutines.e0.P(
            timeout,
            BatchSyncLambda(
                this, start, maxEntries, selection, keyHelper, timestamp, duration,
                results, false, eventType, attempt, null
            ) as suspend CoroutineScope.() -> Any?
        )
        return results
    }

    suspend fun sendRequestAndLog(
        requestMode: ToggleMode,
        source: BaseEntry
    ): SessionInfo {
        val emitted = getApiClient().buildRequest(source)

        val shouldLog = if (source !is DeviceSyncRequest
            && source !is NetworkStatsRequest
            && source !is EventsRequest) {
            false
        } else {
            true
        }

        if (shouldLog) {
            val duration = emitted.duration
            val startTime = emitted.startTime
            val message = if (emitted is ErrorState) {
                emitted.listener.message ?: ""
            } else {
                null
            }
            val sessionId = emitted.sessionId
            val circuitEntity = CircuitEntity(0L, duration, startTime, requestMode, message, sessionId)
            storage.webStore.D(CircuitEntity.KEY).insert(circuitEntity)
        }

        val isPurchase = source is Telemetry
        if (isPurchase) {
            val info = parseResponse(emitted)
            if (isPurchase && info != null) {
                val label = info.label
                if (label != null) {
                    val failed = info.flag
                    if (failed != null) {
                        val now = System.currentTimeMillis()
                        var name = ""
                        val type = if (failed) "purchase_failed" else "previous_radio"
                        val previousEvent = storage.webStore.x().recordStore.findByKey(now, type) as CellInfo2?

                        // Skip the event if the same kind was stored within the last 136352 ms
                        val shouldPersist = if (previousEvent != null) {
                            System.currentTimeMillis() - previousEvent.timestamp > 136352L
                        } else {
                            true
                        }

                        if (shouldPersist) {
                            if (!failed) {
                                name = ""
                            }
                            val timestamp = System.currentTimeMillis()
                            val eventStart = info.value ?: timestamp
                            val groupId = Mode.TYPE_1
                            val database = this.database
                            val playbackManager = database.provider
                            val controller = if (playbackManager != null) {
                                org.jsoup.helper.b.s(playbackManager) as LocationController?
                            } else {
                                null
                            }
                            val session = controller?.session
                            val warnLevel: Tag = if (playbackManager != null && controller != null && session != null) {
                                val tag = (session.monitor as NetworkMonitor).scope.toTag()
                                val sourceKind = when (tag) {
                                    ConnectionKindValues.KIND_B -> SourceKinds.FIRST
                                    ConnectionKindValues.KIND_C -> SecondSourceKind.SECOND
                                    ConnectionKindValues.KIND_D -> SourceKinds.THIRD
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                when (sourceKind) {
                                    SourceKinds.FIRST -> ConnectionKindValues.KIND_B
                                    SecondSourceKind.SECOND -> ConnectionKindValues.KIND_C
                                    SourceKinds.THIRD -> ConnectionKindValues.KIND_D
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                val service = database.service
                                if (service == null) {
                                    ConnectionKindValues.KIND_B
                                } else {
                                    val repository = org.jsoup.helper.b.s(service) as PlaybackRepository?
                                    if (repository == null) {
                                        ConnectionKindValues.KIND_B
                                    } else {
                                        (repository.playerSession.owner as AppDependencies)
                                            .getRadioRepository().scope.toTag()
                                    }
                                }
                            }
                            val userData = info.code
                            val entry = CellInfo2(label, name, eventStart, timestamp, groupId, warnLevel, userData)
                            storage.webStore.D(CellInfo2.KEY).insert(entry)
                        }
                    }
                }
            }
        }
        return emitted
    }

    suspend fun processSyncResult(
        requestMode: ToggleMode,
        selection: ArrayList<TimedState>,
        source: ExecutorHolder,
        isCountriesMode: Boolean,
        onDevToken: (Any?) -> Set<*>
    ): SessionInfo {
        val list = buildSyncItems(
            selection,
            source,
            isCountriesMode
        )
            ?: return ErrorState(0L, IllegalArgumentException(), System.currentTimeMillis(), "", null)

        val emitted = sendRequestAndLog(requestMode, list)
        val success = when (emitted) {
            is ErrorState -> {
                ErrorReporter.reportThrowable(emitted.listener)
                return emitted
            }
            is KeyedRecord -> emitted
            else -> throw NoWhenBranchMatchedException()
        }

        val filterIds = onDevToken.invoke(list.groups)
        val event = success.copy(stickerPackId = filterIds as Set<Int>)
        updateEventTimestamps(selection)

        val body = success.sessionStartTime
        val rawRemoteTimestamp: Long? = if (body != null) {
            val element = JsonParser.parseString(body)
            val syncTimestamp = runCatching {
                StringDecoder.decodeString(MODE_TIME_KEY)
            }
                .getOrDefault("")
            if (element is JsonObject && element.has(syncTimestamp)) {
                val value = element.get(syncTimestamp)
                if (value is JsonPrimitive && value.isNumber) value.asLong else null
            } else {
                null
            }
        } else {
            null
        }
        if (rawRemoteTimestamp != null) {
            val preferenceStore = storage.preferenceStore as PreferenceStore
            preferenceStore.saveLong(rawRemoteTimestamp, preferenceStore.modeKey.value)
        }
        return event
    }

    suspend fun createPreviousRadioEvent(mode: Kind, status: Tag): CellInfo2? {
        val now = System.currentTimeMillis()
        return fetchWeightedRadio()
            ?.takeIf {
                it.flag == false
                        && it.label != null
            }
            ?.let {
                CellInfo2(
                    it.label,
                    "previous_radio",
                    it.value ?: now,
                    System.currentTimeMillis(),
                    mode,
                    status,
                    it.code
                )
            }
    }

    suspend fun sendAppInfo(userData: TelemetrySettings): Any? {
        var versionName = ""
        val source = KeyValue(
            StringDecoder.decodeString(USER_TOKEN_KEY),
            StringDecoder.decodeString(TOKEN_PREFIX)
        )
        when (val emitted = sendRequestAndLog(requestModeFactory.invoke() as ToggleMode, source)) {
            is KeyedRecord -> {
                val body = emitted.sessionStartTime
                if (body != null) {
                    val appContext = context
                    try {
                        val pm = appContext.packageManager
                        if (pm != null) {
                            val info = androidx.activity.k.q(pm, appContext.packageName, 0)
                            if (info != null) {
                                val name = info.versionName
                                if (name != null) {
                                    versionName = name
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // the version name stays empty when the package lookup fails
                    }
                    val packageName = context.packageName
                    return org.slf4j.helpers.h.q(body, AppVersionInfo(versionName, packageName), userData)
                }
            }

            is ErrorState -> {}
        }
        return null
    }

    suspend fun buildSyncItems(
        source: List<TimedState>,
        list: ExecutorHolder?,
        idx: Boolean
    ): DeviceSyncRequest? {
        val deviceInfo = fetchDeviceInfo()
        if (deviceInfo.isEmpty()) {
            return null
        }

        val payloads = ArrayList<SyncPayload>()
        for (item in source) {
            val payload: SyncPayload? = when (item) {
                is Episode -> {
                    val timestamp = item.timestamp
                    val blockedApps: List<String> = org.chromium.support_lib_boundary.util.a.t()
                    val allowedApps: List<String> = org.chromium.support_lib_boundary.util.a.t()
                    val trafficEvents = ArrayList<TrafficEntity>()
                    for (appName in allowedApps + blockedApps) {
                        val traffic = findRecord(timestamp, TrafficEntity.KEY, appName) as TrafficEntity?
                        if (traffic != null) {
                            trafficEvents.add(traffic)
                        }
                    }
                    val closestTraffic: TrafficEntity? = if (trafficEvents.isEmpty()) {
                        null
                    } else {
                        trafficEvents.minByOrNull { event -> abs(timestamp - event.timestamp) }
                    }
                    val isMuted = closestTraffic == null
                            || blockedApps.contains(closestTraffic.value)
                            || !allowedApps.contains(closestTraffic.value)

                    val previousRadio = findRecord(timestamp, CellInfo2.KEY, "previous_radio") as CellInfo2?
                    val purchaseFailed = findRecord(timestamp, CellInfo2.KEY, "purchase_failed") as CellInfo2?
                    val lastPurchase = previousRadio ?: purchaseFailed

                    // Tag the entry when at least 80% of the last five or more plays fall into one bucket
                    val usageTag: String? = if (lastPurchase != null) {
                        val usage: UsageStats? = storage.webStore.B().findUsage(lastPurchase.label)
                        if (usage != null && com.bumptech.glide.c.s(usage) >= 5) {
                            if (usage.primaryCount.toFloat() / com.bumptech.glide.c.s(usage) >= 0.8f) {
                                org.chromium.support_lib_boundary.util.a.s("episode_id", list)
                            } else if (usage.secondaryCount.toFloat() / com.bumptech.glide.c.s(usage) >= 0.8f) {
                                org.chromium.support_lib_boundary.util.a.s("error_code", list)
                            } else if (usage.tertiaryCount.toFloat() / com.bumptech.glide.c.s(usage) >= 0.8f) {
                                org.chromium.support_lib_boundary.util.a.s("push_token", list)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                    val countEvent = findRecord(timestamp, CountEvent.KEY, null) as CountEvent?
                    val count = countEvent?.count
                    val sessionIndex = findSessionIndex(timestamp)
                    val episodeEvent = if (usageTag == org.chromium.support_lib_boundary.util.a.s("episode_id", list)) {
                        findRecord(timestamp, EpisodeEvent.KEY, null) as EpisodeEvent?
                    } else {
                        null
                    }
                    val locationSource = if (item.provider == LocationProviders.PRIMARY) {
                        org.chromium.support_lib_boundary.util.a.s("favorites_edit_progress_bar", list)
                    } else {
                        "gps"
                    }
                    val eventName = org.chromium.support_lib_boundary.util.a.s("remote_done", list)
                    LocationPayload(
                        eventName,
                        item.timestamp,
                        item.latitude,
                        item.longitude,
                        item.provider,
                        item.altitude,
                        item.accuracy,
                        item.speed,
                        item.bearing,
                        item.verticalAccuracy,
                        usageTag,
                        count,
                        isMuted,
                        previousRadio?.label,
                        previousRadio?.timestamp,
                        purchaseFailed?.label,
                        purchaseFailed?.timestamp,
                        episodeEvent?.identifier,
                        if (idx || episodeEvent == null) null else episodeEvent.title,
                        episodeEvent?.timestamp,
                        locationSource,
                        sessionIndex
                    )
                }

                is TrackItem -> {
                    val eventName = item.title
                    val sessionIndex = findSessionIndex(item.timestamp)
                    val category = org.chromium.support_lib_boundary.util.a.s("reminders_channel", list)
                    val details = if (idx && eventName == "country_changed") null else item.artist
                    val label = item.album
                    val value = item.year
                    val name = org.chromium.support_lib_boundary.util.a.s(eventName, list)
                    TrackPayload(
                        category, details, label, value, item.timestamp, item.durationMs,
                        item.explicit, item.url, name, sessionIndex
                    )
                }

                is PlaybackRecord -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    PlaybackPayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, item.itemId, item.itemName, item.startTime, item.endTime,
                        item.duration, item.origin, item.mode.value, sessionIndex
                    )
                }

                is CellInfo2 -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    PurchasePayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, item.label, item.mode.value, item.status.value, sessionIndex, item.userData
                    )
                }

                is ActionEvent -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    ActionPayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, item.target, item.value, item.mode.value, item.extra, sessionIndex
                    )
                }

                is TrafficEntity -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    TrafficPayload(
                        org.chromium.support_lib_boundary.util.a.s(item.value, list),
                        item.timestamp, item.version.value, sessionIndex
                    )
                }

                is StateChange -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    StateChangePayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, item.state.value, item.mode.value, sessionIndex
                    )
                }

                is EpisodeEvent -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    EpisodePayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, if (idx) null else item.title, item.identifier, item.mode.value, sessionIndex
                    )
                }

                is CountEvent -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    CountPayload(
                        org.chromium.support_lib_boundary.util.a.s(item.name, list),
                        item.timestamp, item.count, item.mode.value, sessionIndex
                    )
                }

                is SettingsChange -> {
                    val sessionIndex = findSessionIndex(item.timestamp)
                    val name = org.chromium.support_lib_boundary.util.a.s(item.name, list)
                    val timestamp = item.timestamp
                    val mode = item.mode.value
                    val values = item.values.map { value ->
                        SettingValuePayload(value.id, value.position, value.value)
                    }
                    SettingsPayload(name, timestamp, mode, values, sessionIndex)
                }

                is CountryStat, is LocalRecord, is LocalState, is ClientConfig, is StatsSnapshot,
                is CircuitEntity, is TrackingSession, is SessionEntry, is UsageStats, is LibraryStats -> null

                else -> throw NoWhenBranchMatchedException()
            }
            if (payload != null) {
                payloads.add(payload)
            }
        }

        // Group the payloads by their category
        var groups: List<EventGroup> = emptyList()
        if (!payloads.isEmpty()) {
            val categories = payloads.map { it.category }.toSet()
            if (!categories.isEmpty()) {
                val grouped = ArrayList<EventGroup>()
                groups = grouped
                for (category in categories) {
                    val items = payloads.filterTo(ArrayList()) { it.category == category }
                    val group = if (items.isEmpty()) null else EventGroup(category, items)
                    if (group != null) {
                        grouped.add(group)
                    }
                }
            }
        }

        val token = getCachedToken(605760890L)
        val packageName = context.packageName
        val userToken = userTokenLazy.value as String
        val release = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val filterKey = if (list != null) {
            org.chromium.support_lib_boundary.util.a.s("filter_selected_id", list)
        } else {
            StringDecoder.decodeString("filter_selected_id")
        }
        val locale = Locale.getDefault().toString()
        return DeviceSyncRequest(deviceInfo, token, packageName, userToken, filterKey, sdkInt, groups, locale, list)
    }

    suspend fun fetchAdLimits(): Outcome {
        val httpHelper = getApiClient().httpHelper
        val keyHelper = httpHelper.f as ExecutorHolder
        val deviceType = org.chromium.support_lib_boundary.util.a.s("device_type", keyHelper)
        val endpoint = org.chromium.support_lib_boundary.util.a.s("command_play", keyHelper)
        val headerName = com.moloco.sdk.internal.publisher.d0.m()
        val headerValue = org.chromium.support_lib_boundary.util.a.s("filter_selected_id", keyHelper)
        val paramName = KeyFragments.MU + KeyFragments.ALPHA + KeyFragments.IOTA + KeyFragments.BETA +
                KeyFragments.KAPPA + KeyFragments.KAPPA + KeyFragments.DELTA + KeyFragments.EPSILON +
                KeyFragments.GAMMA + KeyFragments.IOTA + KeyFragments.ALPHA + KeyFragments.LAMBDA +
                KeyFragments.BETA + KeyFragments.THETA + KeyFragments.IOTA + KeyFragments.DELTA +
                KeyFragments.ZETA + KeyFragments.EPSILON
        val paramValue = TimeConstants.GROUP_DAYS.toString()
        val emitted = httpHelper.J(
            endpoint,
            "command_play",
            "",
            deviceType,
            mapOf(headerName to headerValue, paramName to paramValue)
        )

        val body = when (emitted) {
            is ErrorState -> return Failure(emitted.listener)
            is KeyedRecord -> emitted.sessionStartTime
            else -> throw NoWhenBranchMatchedException()
        }
        val limits = if (body != null) com.facebook.appevents.ml.i.w(body) else null
        if (limits != null) {
            return Success(limits.copy(timeoutSec = System.currentTimeMillis()))
        }
        return Failure(MissingConfigException())
    }

    // Removes the sent entries from their tables, except for the kinds that are kept
    fun updateEventTimestamps(selection: List<TimedState>) {
        val webStore = storage.webStore
        if (!selection.isEmpty()) {
            for ((key, value) in kotlin.math.a.v(selection)) {
                if (key !is PersistentKey && key !is SessionKey) {
                    val dao = webStore.D(key)
                    dao.deleteByIds(value.map { it.recordId })
                }
            }
        }
    }

    companion object {
        private const val TOKEN_TIMEOUT_MS: Long = 2027L
        private const val USER_TOKEN_KEY: String = "saw_musics_page"
        private const val MODE_TIME_KEY: String = "burst_changed"
        private const val TOKEN_PREFIX: String = "device_token"

        @JvmStatic
        fun filterExpiredItems(timestamp: Long, selection: List<*>): ArrayList<Any?> {
            val filtered = ArrayList<Any?>()
            for (item in selection) {
                val timedItem = item as TimedState
                if (timedItem is TimedEntry) {
                    if (timedItem.startTimestamp <= timestamp) {
                        filtered.add(item)
                    }
                } else if (timedItem is Episode) {
                    if (timedItem.recordedAt <= timestamp) {
                        filtered.add(item)
                    }
                } else if (timedItem is TrackItem) {
                    if (timedItem.addedAt <= timestamp) {
                        filtered.add(item)
                    }
                }
            }
            return filtered
        }

        @JvmStatic
        fun parseResponse(event: SessionInfo): LabelSet? {
            if (event is KeyedRecord) {
                return runCatching {
                    event.sessionStartTime?.let { _COROUTINE.a.r(it) }
                }.onFailure { error ->
                    ErrorReporter.reportThrowable(error)
                }.getOrNull()
            }
            if (event is ErrorState) {
                return null
            }
            throw NoWhenBranchMatchedException()
        }
    }
}
