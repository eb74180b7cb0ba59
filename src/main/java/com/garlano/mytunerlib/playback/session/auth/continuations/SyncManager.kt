package com.garlano.mytunerlib.playback.session.auth.continuations

import android.content.Context
import com.garlano.mytunerlib.media.settings.ads.AdConfig2
import com.garlano.mytunerlib.model3.SessionConfig
import com.garlano.mytunerlib.core.context.AppContext
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.cache2.ServiceHub
import com.garlano.mytunerlib.sync.scheduler.ScopedSyncLambda
import com.garlano.mytunerlib.sync.scheduler.SyncManager as SyncTracker
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.core.ResultRepository
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.storage.dao.PlaybackItem
import com.garlano.mytunerlib.storage.dao.PlaylistEvent
import com.garlano.mytunerlib.continuations2.LazyProviders
import com.garlano.mytunerlib.continuations.state.LazyComponents
import com.garlano.mytunerlib.playback.session.auth.ServiceUnavailableException
import com.garlano.mytunerlib.playback.session.auth.SyncSuspendedException
import com.garlano.mytunerlib.net.coroutines.CoroutineScopeHolder
import com.garlano.mytunerlib.net.coroutines.KeyBuilder
import com.garlano.mytunerlib.callbacks.SessionState
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.prefs.CachedKeyStrategy
import com.garlano.mytunerlib.prefs.KeyStrategy
import com.garlano.mytunerlib.prefs.PlainKeyStrategy
import com.garlano.mytunerlib.prefs.RemoteKeyStrategy
import com.garlano.mytunerlib.status.limits.LimitsDisabledException
import com.garlano.mytunerlib.status.limits.player.rules.checks.UnexpectedStatusException
import com.garlano.mytunerlib.status.limits.player.rules.checks.model.CachedStatusException
import com.garlano.mytunerlib.model.limits.PlayerLimits
import com.garlano.mytunerlib.error.ErrorReporter
import com.garlano.mytunerlib.support.MissingDataException
import com.garlano.mytunerlib.model.session.SessionSnapshot
import com.garlano.mytunerlib.playback.PlaybackSession
import com.ironsource.adqualitysdk.sdk.i.sf
import com.garlano.mytunerlib.bluetooth.LazyProvider
import com.google.android.play.core.hsdp.service.w
import com.google.gson.JsonObject
import kotlinx.coroutines.b2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jsoup.helper.b
import java.util.Collections

/**
 * Coordinates the stored session state, the player limits and the synchronization of playback items.
 */
class SyncManager(
    val context: Context,
    val autoRefresh: Boolean,
    val repository: LazyComponents,
) {
    companion object cache {
        @Volatile
        var instance: SyncManager? = null
        val globalMutex = Mutex()

        /** The last debugger report of the watch that checkExpiry starts (a.kt 23): the session snapshot and its extras. */
        @Volatile
        var debuggerReport: Pair<SessionSnapshot?, List<*>>? = null

        /** The app's one SyncManager, built on first use over the application context. */
        @JvmStatic
        fun v(context: Context): SyncManager = instance ?: synchronized(this) {
            instance ?: context.applicationContext.let { app ->
                SyncManager(app, true, LazyComponents(app, false, true, sf()))
            }.also { instance = it }
        }

        /** Records that a debugger attached, with the current session's snapshot (null without one). */
        @JvmStatic
        fun onDebuggerAttached(snapshot: SessionSnapshot?, extras: List<*>) {
            debuggerReport = snapshot to extras
        }

        @JvmStatic
        fun startRefresh(storage: SecureStorage?, set: Set<*>): b2 {
            if (storage != null) {
                try {
                    storage.deleteEntries(System.currentTimeMillis(), set)
                } catch (throwable: Throwable) {
                }
            }
            return CoroutineScopeHolder.launchInScope(
                LazyProviders.modeProvider.value as CoroutineScopeHolder,
                null,
                androidx.compose.material.h0(2, 6, null) as (Any?, Any?) -> Any?,
                3,
            )
        }
    }

    @Volatile
    var refreshJob: b2? = null

    init {
        AppContext.appContext = context.applicationContext
        StringDecoder.mapProvider = LazyProvider.STATION_MAP as () -> Map<String, String>
    }

    val mutex = Mutex()
    val stateFlow = kotlinx.coroutines.s()

    /** What start reported, as the debugger watch reads it. */
    val state = State()

    inner class State {
        /** The outcome start completed [stateFlow] with; null until it has. */
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        val session: PlaybackSession?
            get() = if (stateFlow.isCompleted && !stateFlow.isCancelled) stateFlow.getCompleted() as PlaybackSession? else null
    }

    suspend fun refresh(): Result2 = b.r(
        runCatching {
            val storage = b.q(repository.getCore()) as SecureStorage
            storage.webStore.open()
            val preferences = storage.preferenceStore as PreferenceStore
            preferences.saveBoolean(preferences.retryKey.value as String, false)
            b.q(syncLocked())
            Unit
        },
    )

    suspend fun syncLocked(): Result2 = b.r(
        runCatching {
            mutex.withLock {
                val config = SessionConfig(b.q(repository.getCore()) as SecureStorage)
                val preferences = config.playbackState as PreferenceStore
                if (preferences.prefs.getBoolean(preferences.retryKey.value as String, false)) {
                    throw SyncSuspendedException()
                }
                val state = fetchCached(config, null)
                repository.loadResult(state)
                b.q(checkExpiry(state.limits.start))
                val results = b.q(repository.resolveValue(state)) as ResultRepository
                val item = when (val status = b.q(results.findPendingMatch()) as KeyStrategy) {
                    is PlainKeyStrategy -> b.q(results.collectCandidates(false)) as PlaybackItem
                    is CachedKeyStrategy -> {
                        results.syncRemote()
                        status.client
                    }
                    is RemoteKeyStrategy -> status.client
                }
                b.q(computeState(state, item, b.q(results.findPendingMatch()) as KeyStrategy))
                item
            }
        },
    )

    suspend fun logout(): Result2 = b.r(
        runCatching {
            val storage = b.q(repository.getCore()) as SecureStorage
            (storage.preferenceStore as PreferenceStore).prefs.edit().clear().commit()
            storage.webStore.clear()
            CoroutineScopeHolder.renew(LazyProviders.preferencesProvider.value as CoroutineScopeHolder)
            startRefresh(storage, emptySet<Any>()).join()
            fetchWith { _, config -> loadLimits(config) { null } }
            Unit
        },
    )

    /**
     * Deletes stored entries older than [retentionMillis] (at most once per retention period)
     * and reports whether the decoded provider map has entries.
     */
    fun checkExpiry(retentionMillis: Long): Result2 {
        if (autoRefresh && refreshJob == null) {
            refreshJob = CoroutineScopeHolder.launchInScope(
                LazyProviders.getPreferences(),
                null,
                androidx.compose.foundation.a(this, null, 23) as (Any?, Any?) -> Any?,
                3,
            )
        }

        b.r(
            runCatching {
                val storage = b.q(repository.getCore()) as SecureStorage
                val cutoff = System.currentTimeMillis() - retentionMillis
                val preferences = storage.preferenceStore as PreferenceStore
                val lastCleanup = preferences.prefs.getLong(preferences.countKey.value as String, -1L)
                    .takeIf { it != -1L }
                if (lastCleanup != null && lastCleanup >= cutoff) {
                    0
                } else {
                    preferences.saveLong(System.currentTimeMillis(), preferences.countKey.value as String)
                    storage.webStore.dao().events.deleteBefore(cutoff)
                }
            },
        )

        val hasEntries = runCatching {
            StringDecoder.mapProvider.invoke().keys.isNotEmpty()
        }
        return if (hasEntries.getOrNull() == true) {
            Success(Unit)
        } else {
            Failure(MissingDataException())
        }
    }

    suspend fun fetchWith(
        loader: suspend (SessionState, SessionConfig) -> PlayerLimits,
    ): Result2 = b.r(
        runCatching {
            val config = SessionConfig(b.q(repository.getCore()) as SecureStorage)
            val preferences = config.playbackState as PreferenceStore
            if (preferences.prefs.getBoolean(preferences.qualityKey.value as String, false)) {
                throw LimitsDisabledException()
            }

            // 1156 is the fixed id of the stored session state.
            val state = config.database.sessionStates.findById(1156L) as SessionState?
                ?: io.valnetra.c.s(context, null)

            val limits = loader(state, config)

            b.q(repository.provideProvider(state, limits))
        },
    )

    /** Returns the cached limits while they are still valid, otherwise fetches and caches new ones. */
    suspend fun loadLimits(
        config: SessionConfig,
        fetch: suspend () -> PlayerLimits?,
    ): PlayerLimits {
        val cachedStore = config.playbackState as PreferenceStore
        val cachedKey = cachedStore.valueCache.value as String
        val prefs = cachedStore.prefs
        val cachedJson = prefs.getString(cachedKey, null)
        val cached = if (cachedJson != null) com.facebook.appevents.ml.i.w(cachedJson) else null
        if (cached != null) {
            val fetchedAt = cached.timeoutSec
            if (fetchedAt != null && System.currentTimeMillis() - fetchedAt < cached.startDeadlineMs) {
                return cached
            }
        }

        val limits = fetch()
        if (limits != null) {
            val fetchedAt = limits.timeoutSec
            val preferences = config.playbackState as PreferenceStore
            val key = preferences.valueCache.value as String
            val json = JsonObject()

            // Property names are assembled from the key fragments.
            val prefix = KeyBuilder.prefix
            val infix = KeyBuilder.infix
            val head = prefix + infix
            val separator = KeyBuilder.separator
            json.addProperty(head + separator + KeyBuilder.keySuffix(), limits.minBytes)

            val builder = StringBuilder()
            builder.append(prefix + infix)
            builder.append(separator)
            val middle = KeyBuilder.middle
            builder.append(middle)
            builder.append(infix)
            val linker = KeyBuilder.linker
            builder.append(linker)
            val qualifier = KeyBuilder.qualifier
            androidx.compose.foundation.text.modifiers.h.y(builder, qualifier, infix, linker)
            val stem = KeyBuilder.stem
            json.addProperty(builder.append(stem).append(KeyBuilder.ending).toString(), limits.retryLimit)

            json.addProperty(com.facebook.appevents.ml.i.u(), limits.ratioMax)

            val core = KeyBuilder.core
            val root = KeyBuilder.root
            json.addProperty(
                androidx.compose.foundation.text.modifiers.h.s(prefix).append(core).append(root).append(stem)
                    .toString() + separator + KeyBuilder.groupSuffix() + separator + KeyBuilder.modeSuffix() +
                    separator + KeyBuilder.amountSuffix(),
                limits.minActivityMs,
            )

            val durationBuilder = StringBuilder()
            val joint = KeyBuilder.joint
            val bridge = KeyBuilder.bridge
            durationBuilder.append(
                android.support.v4.media.m.A(stem, linker).append(joint).append(bridge).toString(),
            )
            durationBuilder.append(separator)
            durationBuilder.append(bridge)
            com.facebook.appevents.internal.d.w(durationBuilder, prefix, core, middle, root)
            val tail = KeyBuilder.tail
            json.addProperty(
                durationBuilder.append(bridge).append(tail).append(separator).append(KeyBuilder.keySuffix())
                    .toString(),
                limits.maxTimeoutMs,
            )

            val piece = KeyBuilder.piece
            val idleHead = android.support.v4.media.m.A(root, bridge).append(piece).append(tail).toString()
            val groupSuffix = KeyBuilder.groupSuffix()
            val idleBuilder = StringBuilder()
            val opener = KeyBuilder.opener
            idleBuilder.append(opener)
            val kernel = KeyBuilder.kernel
            androidx.compose.foundation.text.modifiers.h.y(idleBuilder, kernel, core, piece)
            val lead = KeyBuilder.lead
            json.addProperty(
                idleHead + separator + groupSuffix + separator + idleBuilder.append(lead).append(bridge)
                    .toString() + separator + KeyBuilder.totalSuffix(),
                limits.timeoutExtraMs,
            )

            val retryBuilder = StringBuilder()
            retryBuilder.append(root + bridge + piece + tail)
            retryBuilder.append(separator)
            retryBuilder.append(stem + linker + joint + bridge)
            com.facebook.appevents.internal.d.w(retryBuilder, separator, bridge, prefix, core)
            com.facebook.appevents.internal.d.w(retryBuilder, middle, root, bridge, tail)
            json.addProperty(
                retryBuilder.append(separator).append(KeyBuilder.totalSuffix()).toString(),
                limits.probeDeadlineMs,
            )

            val backoffBuilder = StringBuilder()
            backoffBuilder.append(root + bridge + piece + tail)
            backoffBuilder.append(separator)
            com.facebook.appevents.internal.d.w(backoffBuilder, KeyBuilder.extra, middle, piece, separator)
            val backoffTail = StringBuilder()
            androidx.compose.foundation.text.modifiers.h.z(backoffTail, opener, kernel, core, piece)
            json.addProperty(
                backoffBuilder.append(backoffTail.append(lead).append(bridge).toString()).append(separator)
                    .append(KeyBuilder.totalSuffix()).toString(),
                limits.stretchLimitMs,
            )

            json.addProperty(com.facebook.appevents.ml.i.x(), limits.startDeadlineMs)
            json.addProperty(linker + root + separator + KeyBuilder.stateSuffix(), limits.enabled)
            json.addProperty(
                lead + kernel + separator + KeyBuilder.modeSuffix() + separator + KeyBuilder.amountSuffix(),
                limits.graceMs,
            )

            val windowBuilder = StringBuilder()
            windowBuilder.append(lead)
            windowBuilder.append(kernel)
            windowBuilder.append(separator)
            com.facebook.appevents.internal.d.w(windowBuilder, core, middle, linker, separator)
            json.addProperty(windowBuilder.append(KeyBuilder.keySuffix()).toString(), limits.graceWindowMs)

            json.addProperty(
                lead + kernel + separator + KeyBuilder.modeSuffix() + separator + kernel + core,
                limits.loadThresholdMs,
            )
            json.addProperty(com.facebook.appevents.ml.i.s(), limits.maxStreakWallclockSec)
            json.addProperty(
                android.support.v4.media.m.s(
                    StringBuilder().append(prefix).append(qualifier).append(opener).append(separator)
                        .append(KeyBuilder.modeSuffix()).append(separator),
                    kernel,
                    core,
                ),
                limits.switchWeight,
            )
            if (fetchedAt != null) {
                json.addProperty(com.facebook.appevents.ml.i.t(), fetchedAt)
            }
            preferences.saveString(key, json.toString())
            return limits
        }
        return PlayerLimits(
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
        )
    }

    /** Returns the stored session state, refreshing it when it is stale or was invalidated. */
    suspend fun fetchCached(
        config: SessionConfig,
        name: String?,
    ): SessionState {
        var state = config.database.sessionStates.findById(1156L) as SessionState?
        if (state != null) {
            val parsed = com.facebook.appevents.codeless.k.z(name)
            val current = state.extra
            if (parsed != null && parsed != current) {
                state = SessionState(
                    state.startTime, state.endTime, state.key, state.source, state.filter, state.sort,
                    state.settings, state.account, state.policy, state.limits, state.option, parsed,
                    state.context, state.owner,
                )
                config.database.sessionStates.upsert(state)
            }
        }

        val adConfig = lazy(androidx.compose.foundation.c0(9, name, state))

        if (state != null) {
            val updatedAt = state.endTime
            val age = System.currentTimeMillis() - updatedAt
            val preferences = config.playbackState as PreferenceStore
            val invalidatedAt = preferences.prefs.getLong(preferences.sortKey.value as String, Long.MAX_VALUE)
                .takeIf { it != Long.MAX_VALUE }
            val invalidated = invalidatedAt != null && invalidatedAt > updatedAt
            // A recent state is reused unless it was invalidated after its last update.
            if (age < 259402371L && !invalidated) return state

            val syncRepository = b.s(repository.provideSession(state)) as SyncRepository? ?: return state
            val refreshed = syncRepository.refreshState(adConfig.value as AdConfig2?) ?: return state
            config.database.sessionStates.upsert(refreshed)
            return refreshed
        }

        val created = io.valnetra.c.s(context, adConfig.value as AdConfig2?)
        val syncRepository = b.s(repository.provideSession(created)) as SyncRepository? ?: return created
        val refreshed = syncRepository.refreshState(adConfig.value as AdConfig2?) ?: return created
        config.database.sessionStates.upsert(refreshed)
        return refreshed
    }

    /** Maps the item kind and the current status to a status code, running the matching side effect. */
    suspend fun computeState(
        state: SessionState,
        item: PlaybackItem,
        status: KeyStrategy,
    ): Result2 = b.r(
        runCatching {
            when (item.count) {
                0 -> 7
                1 -> {
                    val storageResult = repository.core
                    startRefresh(
                        if (storageResult != null) b.s(storageResult) as SecureStorage? else null,
                        Collections.singleton(PlaylistEvent.DEFAULT_TYPE),
                    )
                    3
                }

                2 -> {
                    persist(state)
                    5
                }

                3 -> when (status) {
                    is PlainKeyStrategy -> throw UnexpectedStatusException()
                    is CachedKeyStrategy -> 13
                    is RemoteKeyStrategy -> {
                        b.q(logout())
                        14
                    }
                }

                else -> throw UnknownKindException()
            }
        },
    )

    suspend fun persist(state: SessionState) {
        b.r(
            runCatching<Unit> {
                b.q(
                    b.r(
                        runCatching<Unit> {
                            repository.loadResult(state)
                            repository.providePlayer(state)
                            repository.collectCandidates(state)
                            repository.initBundle(state)
                            repository.provideService(state)
                        },
                    ),
                )
            },
        )
    }

    internal suspend fun processWithRetry(
        state: SessionState,
        results: ResultRepository,
        items: List<*>,
        time: Long,
        mode: Int,
        onStatus: (Int) -> Unit,
    ): Result2 = b.r(
        runCatching {
            if (!org.chromium.support_lib_boundary.util.a.t(*arrayOf<Int>()).contains(mode)) {
                throw UnsupportedModeException()
            }
            val item = when (val status = b.q(results.findPendingMatch()) as KeyStrategy) {
                is PlainKeyStrategy -> {
                    onStatus(4)
                    b.q(results.refreshEntries(items as List<Int>, mode, time)) as PlaybackItem
                }
                is CachedKeyStrategy -> {
                    onStatus(13)
                    throw CachedStatusException()
                }
                is RemoteKeyStrategy -> status.client
            }
            val latest = b.q(results.findPendingMatch()) as KeyStrategy
            val completed = b.q(results.selectPreferredChannel()) as PlaybackItem
            var code = b.q(computeState(state, item, latest)) as Int
            code = when (completed.count) {
                0 -> 7
                1 -> 3
                2 -> 5
                3 -> code
                else -> throw UnknownKindException()
            }
            onStatus(code)
            b.q(results.selectPreferredChannel()) as PlaybackItem
        },
    )

    suspend fun submit(
        items: List<*>,
        mode: Int,
        time: Long,
        onStatus: (Int) -> Unit,
    ): Result2 {
        val result = b.r(
            runCatching {
                onStatus(6)
                mutex.withLock {
                    if (!org.chromium.support_lib_boundary.util.a.t(*arrayOf<Int>()).contains(mode)) {
                        throw UnsupportedModeException()
                    }
                    val config = SessionConfig(b.q(repository.getCore()) as SecureStorage)
                    val preferences = config.playbackState as PreferenceStore
                    preferences.saveBoolean(preferences.retryKey.value as String, false)
                    val state = fetchCached(config, null)
                    repository.loadResult(state)
                    val results = b.q(repository.resolveValue(state)) as ResultRepository
                    b.q(processWithRetry(state, results, items, time, mode, onStatus))
                }
            },
        )
        if (result is Failure) {
            onStatus(1)
        }
        return result
    }

    suspend fun start(): Result2 {
        val prepared = b.r(runCatching<Unit> { w.r(repository.context) })
        if (prepared is Failure) {
            stateFlow.U(Failure(prepared.error))
        }
        b.q(prepared)
        fetchWith { _, config -> loadLimits(config) { null } }

        val result = syncLocked()
        if (result is Success) {
            val item = result.value as PlaybackItem
            stateFlow.U(Success(item))
            b.r(
                runCatching<Unit> {
                    val serviceHub = repository.bundle ?: throw ServiceUnavailableException()
                    val tracker = (b.q(serviceHub) as ServiceHub).lazyRefresh.value as SyncTracker
                    CoroutineScopeHolder.launchInScope(
                        LazyProviders.getPreferences(),
                        tracker.dispatcher.value as kotlinx.coroutines.z,
                        ScopedSyncLambda(tracker, 2) as (Any?, Any?) -> Any?,
                        2,
                    )
                },
            )
        }
        if (result is Failure) {
            stateFlow.U(Failure(result.error))
            ErrorReporter.reportThrowable(result.error)
        }
        return result
    }
}
