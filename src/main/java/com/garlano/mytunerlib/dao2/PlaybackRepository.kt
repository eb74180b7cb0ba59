package com.garlano.mytunerlib.dao2

import android.content.Context
import androidx.appcompat.widget.w
import androidx.compose.animation.l0
import androidx.compose.foundation.s
import androidx.compose.ui.focus.t
import com.garlano.android.fragment.PlayerSessionHolder
import com.garlano.mytunerlib.ads.AdsPreloader
import com.garlano.mytunerlib.model.PlayerConfig2 as AdsConfig
import com.garlano.mytunerlib.ads.config.AdsRateLimit
import com.garlano.mytunerlib.adtracking.AdEventLoader
import com.garlano.mytunerlib.core.EventTime
import com.garlano.mytunerlib.core.items.CompositeEvent
import com.garlano.mytunerlib.core.items.player.screens.visits.ScreenVisitEvent
import com.garlano.mytunerlib.dao2.state.SnapshotCollector
import com.garlano.mytunerlib.events.EventOrigin
import com.garlano.mytunerlib.events.model.TrackedEvent
import com.garlano.mytunerlib.tracking.config.limits.Limits as EventLimits
import com.garlano.mytunerlib.digits.dao.SdkStartupCheck as TrackingListener
import com.garlano.mytunerlib.media.session.PlayerEngine
import com.garlano.mytunerlib.alarmsync.SyncRepository as MediaSettings
import com.garlano.mytunerlib.alarmsync.SecureStorage as MediaStore
import com.garlano.mytunerlib.playerstate.DetailVisible
import com.garlano.mytunerlib.playerstate.InBackground
import com.garlano.mytunerlib.playback.bridge.model.api.dto.PlaybackUpdate
import com.garlano.mytunerlib.stats.MemoryTable
import com.garlano.mytunerlib.stats.StateSelector
import kotlin.math.abs
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.e1
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlaybackRepository(
    context: Context,
    val settings: EventLimits,
    config: AdsConfig,
    val store: MediaStore,
    settingsStore: MediaSettings,
    debug: Boolean,
    val downloadManager: androidx.media3.exoplayer.offline.e,
    tracking: TrackingListener
) : RouteTraceHandler {

    val mutex = Mutex()
    val batcher = androidx.compose.runtime.internal.b(EventTime.FIRST_SEEN, EventTime.LAST_SEEN)
    val mediaPlayer: w
    val playerSession: PlayerSessionHolder

    // The latest playback update the bridge handed in (update).
    @Volatile
    var lastUpdate: PlaybackUpdate? = null

    init {
        val database = store.webStore
        val rateLimit = AdsRateLimit(database.B(), database.K(), config.retryCount, config.fadeRate.toFloat(), config.timeoutMs)
        val preloader = AdsPreloader(
            store.webStore,
            downloadManager,
            config.enabled,
            config.seekOffset,
            config.pitch.toFloat(),
            config.tempo.toFloat(),
            config.volumeSteps
        )
        mediaPlayer = w(context, store, settingsStore, rateLimit, preloader)
        playerSession = PlayerSessionHolder(context, settings, mediaPlayer, tracking, debug, s(this, null, 1))
    }

    override fun screenFlow(): kotlinx.coroutines.flow.m<*> {
        val value = (playerSession.engine as PlayerEngine).snapshot.value
        return j1.h(SnapshotCollector(value, null, 1))
    }

    override fun eventsFlow(window: Long): kotlinx.coroutines.flow.m<*> {
        val value = (playerSession.engine as PlayerEngine).snapshot.value
        val selector = StateSelector(value, 6)
        return e1(l0(selector, window, null))
    }

    // True only when every one of the periodic events got recorded.
    override suspend fun recordPeriodicEvents(): Boolean {
        return listOf(
            recordLatestPlayback(settings.trackInterval),
            recordAdEvents(settings.trackInterval),
            record((playerSession.engine as PlayerEngine).eventQueries().playback.events.latest(), settings.trackInterval),
            record((playerSession.engine as PlayerEngine).eventQueries().browsing.latest(), settings.trackInterval),
            record(
                (playerSession.engine as PlayerEngine).eventQueries().playback.events.latestFrom(EventOrigin.LOCAL),
                settings.trackInterval
            ),
            recordSessionEvents(settings.trackInterval),
            record((playerSession.engine as PlayerEngine).eventQueries().navigation.latest(), settings.trackInterval),
            record(
                if ((playerSession.engine as PlayerEngine).eventQueries().screen.snapshot.screenState.value is DetailVisible) {
                    val now = System.currentTimeMillis()
                    ScreenVisitEvent(0L, "player_detail", now, now, false, EventOrigin.LOCAL)
                } else {
                    null
                },
                settings.trackInterval
            ),
            record(
                if ((playerSession.engine as PlayerEngine).eventQueries().screen.snapshot.screenState.value is InBackground) {
                    val now = System.currentTimeMillis()
                    ScreenVisitEvent(0L, "playing_in_background", now, now, false, EventOrigin.LOCAL)
                } else {
                    null
                },
                settings.trackInterval
            ),
            record((playerSession.engine as PlayerEngine).eventQueries().library.latest(), settings.trackInterval)
        ).all { it }
    }

    // Keeps the bridge's latest playback update; called with the caller's continuation.
    fun update(update: PlaybackUpdate, continuation: kotlin.coroutines.Continuation<*>): Any? =
        kotlinx.coroutines.callSuspend(continuation) { mutex.withLock { lastUpdate = update } }

    suspend fun recordAdEvents(window: Long): Boolean {
        val first = recordPrimaryAdEvent(window)
        val second = recordSecondaryAdEvent(window)
        return first || second
    }

    suspend fun recordEvent(event: TrackedEvent?, window: Long): Long? {
        if (event == null) {
            return null
        }
        return recordAll(listOf(event), window).firstOrNull()
    }

    suspend fun recordAny(events: List<TrackedEvent>, window: Long): Boolean {
        return recordAll(events, window).any { it > 0L }
    }

    suspend fun recordLatestPlayback(window: Long): Boolean {
        val queries = (playerSession.engine as PlayerEngine).eventQueries()
        val event = queries.playback.events.loadLatest(EventOrigin.LOCAL)
        return record(event, window)
    }

    suspend fun recordPrimaryAdEvent(window: Long): Boolean {
        val state = (playerSession.engine as PlayerEngine).sessions().current.state()
        val player = mediaPlayer
        val event = if (player.P()) {
            e0.o(
                androidx.compose.foundation.b(
                    15457L,
                    null,
                    t(4),
                    AdEventLoader(player, EventOrigin.LOCAL, state, null, 0)
                )
            )
        } else {
            null
        }
        return record(event as TrackedEvent?, window)
    }

    suspend fun recordSecondaryAdEvent(window: Long): Boolean {
        val state = (playerSession.engine as PlayerEngine).sessions().current.state()
        val player = mediaPlayer
        val event = if (player.P()) {
            e0.o(
                androidx.compose.foundation.b(
                    15908L,
                    null,
                    t(5),
                    AdEventLoader(player, EventOrigin.LOCAL, state, null, 1)
                )
            )
        } else {
            null
        }
        return record(event as TrackedEvent?, window)
    }

    // Keeps only events further than [window] from the last stored event of the same table, name and scope.
    // Groups whose lookup fails are left out.
    suspend fun dropRecentDuplicates(events: List<TrackedEvent>, window: Long, timeOf: EventTime): List<TrackedEvent> {
        mutex.withLock {
            val result = ArrayList<TrackedEvent>()
            for ((table, byTable) in events.groupBy { it.table() }) {
                for ((name, byName) in byTable.groupBy { it.name() }) {
                    for ((scope, byScope) in byName.groupBy { it.scope() }) {
                        val lookup = runCatching { store.webStore.D(table).findLast(scope.id, name) }
                        if (lookup.isSuccess) {
                            val lastTime = lookup.getOrNull()?.let { timeOf(it) }
                            var kept: List<TrackedEvent> = byScope
                            if (lastTime != null) {
                                kept = byScope.filter { abs(timeOf(it) - lastTime) > window }
                            }
                            result.addAll(kept)
                        }
                    }
                }
            }
            return result
        }
    }

    suspend fun insertEvents(events: List<TrackedEvent>): List<Long> {
        val embedded = events.filterIsInstance<CompositeEvent>().mapNotNull { it.embedded }
        val all = embedded + events
        batcher.H(all)
        val database = store.webStore
        if (all.isEmpty()) {
            return emptyList()
        }
        val grouped = kotlin.math.a.v(all)
        val ids = ArrayList<Long>()
        for ((key, values) in grouped) {
            ids.addAll(if (key is MemoryTable) emptyList() else database.D(key).insertAll(values))
        }
        return ids
    }

    suspend fun recordSessionEvents(window: Long): Boolean {
        val queries = (playerSession.engine as PlayerEngine).eventQueries()
        val events = queries.loadEvents(EventOrigin.LOCAL)
        return recordAny(events, window)
    }

    suspend fun record(event: TrackedEvent?, window: Long): Boolean {
        val id = recordEvent(event, window)
        return id != null && id > 0L
    }

    suspend fun recordAll(events: List<TrackedEvent>, window: Long): List<Long> {
        if (events.isEmpty()) {
            return emptyList()
        }
        val pending = ArrayList<TrackedEvent>()
        if (window <= 0L) {
            pending.addAll(events)
        } else {
            val (fresh, rest) = batcher.F(events, window) as Pair<List<TrackedEvent>, List<TrackedEvent>>
            pending.addAll(fresh)
            pending.addAll(dropRecentDuplicates(rest, window, EventTime.RECORDED))
        }
        return insertEvents(pending)
    }
}
