/*
 * Plays a radio or podcast item through the player and keeps the bookkeeping around each play.
 * Streams are tried one at a time: retry URLs first, then the rest of the current group, then
 * later groups, until one is handed to the player or none remain and the service is told of the
 * error. A successful start subscribes to metadata, stamps the start time and reports the play. A
 * stop saves song history, adds the listened seconds to stored totals and gives up audio focus.
 * The mutable fields below are shared state: currentItem must be set, and the stream selector
 * prepared, before streams are loaded.
 */
package com.garlano.ituner.media.service2

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.runtime.n2
import com.garlano.coreprovider.ads.banners.StreamSelector
import com.garlano.ituner.AppContainer
import com.garlano.ituner.ad.stats.AdStats
import com.garlano.ituner.ad.stats.AdRatioPersister
import com.garlano.ituner.managers.analytics.AnalyticsManager
import com.garlano.ituner.managers.analytics.events.PlayedFiveHoursEvent
import com.garlano.ituner.managers.analytics.events.PlayedTenHoursEvent
import com.garlano.ituner.managers.analytics.events.PodcastPlayErrorEvent
import com.garlano.ituner.managers.analytics.events.RadioPlayErrorEvent
import com.garlano.ituner.media.player.LocalRemotePlayer
import com.garlano.ituner.media.service2.dependencies.metadata.Metadata
import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform
import com.garlano.ituner.media.service2.dependencies.metadata.HttpPipelineInterceptor
import com.garlano.ituner.media.service2.dependencies.streams.NoMoreStreams
import com.garlano.ituner.media.service2.dependencies.streams.StreamMarker
import com.garlano.ituner.media.service2.dependencies.streams.StreamSelected
import com.garlano.ituner.media.service2.dependencies.timestatistics.TimeStatistics
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.state.PlaybackError as ServiceState
import com.garlano.ituner.repositories.ContentRepository
import com.garlano.ituner.repositories.RadioLookup
import com.garlano.ituner.usagetracker.UsageTracker
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.db.greendao.SongHistoryEntry
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.FavoritesHelper
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytunerlib.flows.transforms.latest.mapping.MapLatestTransform
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Instant
import java.util.LinkedList
import java.util.Stack
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own coroutine scope: coroutines started with launch here run under job, while
 * metadata collection runs separately under metadataScope.
 */
class MediaPlaybackCoordinator(
    val service: MediaService2,
    val stateHolder: androidx.compose.runtime.snapshots.a0,
    contentRepository: ContentRepository,
    val repository: RadioLookup,
    val player: LocalRemotePlayer,
    val streamSelector: StreamSelector,
    val connectivityState: androidx.datastore.core.okio.a,
    val audioFocusHolder: androidx.media3.exoplayer.offline.e,
    val userContentUseCase: UserContentUseCase,
    val mediaPlayerHolder: io.ktor.client.plugins.api.c,
    val usageTracker: UsageTracker,
    val timeStatistics: TimeStatistics,
    val playbackController: io.ktor.client.plugins.api.c,
    val cacheState: androidx.media3.exoplayer.offline.e,
    val analytics: AnalyticsManager,
    val downloadState: androidx.media3.exoplayer.offline.e,
    val preferences: SharedPreferences,
) : CoroutineScope {
    companion object

    /**
     * Cleared when a playback session is finished.
     */
    var audioFocusGranted: Boolean = false
    /**
     * Cleared when every stream has failed.
     */
    var playStartTime: Instant? = null
    /**
     * Cleared at the start of each loadNextStream call and set again only once a stream is chosen,
     * so it is null while selection runs or after all streams failed.
     */
    var streamSelected: StreamSelected? = null
    /**
     * Read with a non-null assertion on the first stream selection and in subscribeMetadata, so it
     * must be set before either runs.
     */
    var currentItem: Playable? = null
    var currentStreamUrl: String? = null
    /**
     * Saved into the song history when a stop follows preparation, and cleared by
     * unsubscribeMetadata.
     */
    var currentMetadata: Metadata? = null
    val job = kotlinx.coroutines.e0.c()
    /**
     * Set true when metadata is subscribed and false when it is unsubscribed.
     */
    val acceptingMetadata = AtomicBoolean(false)
    /**
     * Copied into each song history entry, then reset on every stop.
     */
    val streamStarted = AtomicBoolean(false)
    var volume: Float = 1.0f
    val progressTracker = androidx.appcompat.widget.a(this)
    /**
     * Separate from job, so cancelling it in unsubscribeMetadata stops metadata work without
     * touching other coroutines of this coordinator.
     */
    val metadataScope = kotlinx.coroutines.e0.b(kotlinx.coroutines.e0.e() + Dispatchers.IO)
    val internalPlayerListener = androidx.webkit.internal.k(this)
    /** Set while an audio focus loss is being handled (foundation.a kind 19 clears it). */
    @Volatile
    var handlingFocusLoss = false

    /**
     * Registers both listeners at construction, so player callbacks reach this coordinator from
     * the start.
     */
    init {
        player.routeCallback = internalPlayerListener
        player.playerListener = com.airbnb.lottie.network.b(this, 18)
    }

    /**
     * Built anew on each access; every coroutine launched here shares the one job and runs on the
     * default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + DispatcherHolder.defaultDispatcher + CoroutineName("PresenterBackground")

    /**
     * Stops in a fixed order: the held MediaPlayer under its lock, then the player on the main
     * thread, then the session bookkeeping with the player's result.
     */
    suspend fun stopPlayback() {
        synchronized(mediaPlayerHolder.d_3) {
            try {
                (mediaPlayerHolder.c_3 as MediaPlayer?)?.stop()
            } catch (e: IllegalStateException) {
                // MediaPlayer.stop throws IllegalStateException when called in a state that does
                // not allow stopping; the error is printed and the stop goes on.
                e.printStackTrace()
            }
        }
        // The boolean from player.stop decides in onPlayerStopped whether song history is saved.
        val wasPreparing = withContext(DispatcherHolder.immediateMainDispatcher) {
            player.stop()
        }
        withContext(DispatcherHolder.defaultDispatcher) {
            onPlayerStopped(wasPreparing)
        }
    }

    /**
     * Runs when a stream has started: metadata, the success counter, the session start time, the
     * ad play counter and the play report are all updated here.
     */
    fun onPlaySuccess(item: Playable?) {
        subscribeMetadata()
        val context = usageTracker.app
        // The stored successful play count, 0 when absent, plus one is passed along with the same
        // key, so a count of 4 becomes 5.
        _COROUTINE.a.C(
            R.string.pref_key_other_rater_successfull_plays,
            context,
            context.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(context), Context.MODE_PRIVATE)
                .getInt(context.getString(R.string.pref_key_other_rater_successfull_plays), 0) + 1,
        )
        // Stored in whole seconds; finishPlaybackSession subtracts it from the stop time.
        timeStatistics.elapsedTime = System.currentTimeMillis() / 1000L
        val preferences = preferences
        AdStats.totalSuccessfulPlays += 1L
        // Launched in GlobalScope, so cancelling this coordinator's job does not cancel the save.
        GlobalScope.launch(Dispatchers.IO) {
            AdRatioPersister(preferences).saveSuccessfulPlays()
        }
        reportPlayback(true, item)
    }

    /**
     * Picks the next stream and either hands it to the player and the service, or, when every
     * stream has been tried, ends the session and reports the failure.
     */
    suspend fun loadNextStream() {
        streamSelected = null
        val selector = streamSelector
        val callback = com.airbnb.lottie.network.c(this)
        // The whole choice is made under the selector's lock, so two concurrent calls cannot take
        // the same URL or group.
        val next: StreamMarker = synchronized(selector.lock) {
            if (selector.groupQueue == null) {
                throw RuntimeException("Stream selector was not initialized - call prepare() before loadNextStream()")
            }
            // Only the first call after the selector is started records the item and its URL on
            // the controller and sets the item's first play date if it has none.
            if (!selector.started) {
                selector.started = true
                val controller = playbackController
                val item = currentItem!!
                val url = currentStreamUrl
                controller.b_3 = item
                controller.c_3 = url
                controller.d_3 = null
                if (item.firstPlayDate == null) {
                    item.firstPlayDate = timber.log.d.q()
                }
            }
            // Retry URLs come first, last pushed first out, and are paired with the group already
            // in use.
            val retryUrls = selector.retryUrls
            if (retryUrls != null && !retryUrls.empty()) {
                StreamSelected(selector.retryUrls!!.pop(), selector.currentGroup!!)
            } else {
                // A null pending list means no group has been opened yet, so the loop below opens
                // the first one.
                var source = if (selector.pendingUrls == null) null else selector.nextStream(callback)
                // Move on to the next stream group until one yields a playable stream
                while (source == null) {
                    // An empty group queue ends the loop with no source, which becomes
                    // NoMoreStreams.
                    val groups = selector.groupQueue!!
                    if (groups.isEmpty()) {
                        break
                    }
                    val group = groups.poll()
                    selector.currentGroup = group
                    val controller = (callback.a_3 as MediaPlaybackCoordinator).playbackController
                    controller.d_3 = group
                    if (group.startDate == null) {
                        group.startDate = timber.log.d.q()
                    }
                    val currentGroup = selector.currentGroup!!
                    val urls = ArrayList<String>()
                    // Drains the group's stream queue, keeping only non-null URLs: streams with
                    // URLs a, null and b leave pending URLs a then b and a fresh, empty retry
                    // stack.
                    while (!currentGroup.streams.isEmpty()) {
                        val stream = currentGroup.streams.poll()
                        val url = stream?.url
                        if (url != null) {
                            urls.add(url)
                        }
                    }
                    selector.pendingUrls = LinkedList(urls)
                    selector.retryUrls = Stack()
                    // A group that yields nothing, for example one whose streams all lack URLs,
                    // leaves source null and the loop moves to the next group.
                    source = selector.nextStream(callback)
                }
                source ?: NoMoreStreams
            }
        }
        when (next) {
            NoMoreStreams -> {
                streamSelected = null
                playStartTime = null
                // Passing false skips the song history save but still ends the timing session and
                // releases audio focus.
                onPlayerStopped(false)
                reportPlayback(false, currentItem)
                val controller = playbackController
                val loggedItem = controller.b_3 as Playable?
                if (loggedItem != null) {
                    controller.O(loggedItem, null, "The radio could not play")
                }
                val item = currentItem
                if (item is Radio) {
                    analytics.dispatchEvent(RadioPlayErrorEvent(item.getId(), connectivityState.a_3.get()))
                } else if (item is PodcastEpisode) {
                    analytics.dispatchEvent(PodcastPlayErrorEvent(item.id, connectivityState.a_3.get()))
                }
                _COROUTINE.a.B(usageTracker.app, R.string.pref_key_other_rater_errors, true)
                // With connectivity the error is a load error; without it, network unreachable.
                val isFavorite = isFavorite(item)
                val errorState =
                    if (connectivityState.a_3.get()) {
                        ServiceState.PLAYABLE_LOAD_ERROR
                    } else {
                        ServiceState.NETWORK_UNREACHABLE
                    }
                // The service is called on the main dispatcher, after all reporting is done.
                withContext(DispatcherHolder.mainDispatcher) {
                    service.onPlaybackError(item, isFavorite, errorState)
                }
            }
            is StreamSelected -> {
                // Stored before preparing, so the chosen stream is visible while the player
                // prepares it.
                streamSelected = next
                val url = withContext(DispatcherHolder.defaultDispatcher) {
                    player.prepare(next)
                }
                withContext(DispatcherHolder.immediateMainDispatcher) {
                    service.onStreamReady(url)
                }
            }
        }
    }

    /**
     * The session's play: a stream already handed to the player plays again at full volume; with
     * none, the current item's streams are chosen and the first is loaded.
     */
    suspend fun onPlay() {
        // Without a current item nothing happens.
        if (currentItem == null) return
        if (player.wasPreparing()) {
            withContext(DispatcherHolder.immediateMainDispatcher) { ServicePlaybackTask(0, true, this@MediaPlaybackCoordinator).invoke(this) }
        } else {
            SessionStartLambda(1, this).invoke(this)
        }
    }

    /** Saves [item] in the favourites or takes it out, as [favorite] says, and shows the new state. */
    suspend fun onToggleFavorite(item: Playable, favorite: Boolean, fromUser: Boolean) {
        // The saved state is flipped only when it differs from the wanted one, so asking twice for
        // the same state changes storage once.
        if (isFavorite(item) != favorite) {
            userContentUseCase.toggleSaved(item)
        }
        val state = if (player.isPlaying2()) 4 else 5
        withContext(DispatcherHolder.mainDispatcher) { FavoriteStateLambda(this@MediaPlaybackCoordinator, favorite, null, state)(this) }
    }

    /** The "station not available" clip ended: another station of its country and genre plays instead. */
    /** Shows the player's current state (playing or paused) in the service's session and notification. */
    fun notifyPlaybackStateChanged() {
        // Fire and forget on the default dispatcher; the caller does not wait for the session to
        // update.
        launch(DispatcherHolder.defaultDispatcher) { ServiceStateLambda(1, this@MediaPlaybackCoordinator, player.isPlaying2(), false).invoke(this) }
    }

    fun onUnavailableSoundCompleted(station: Radio) {
        // Launched in this coordinator's scope, so it is cancelled together with job.
        launch(block = UnavailableStationLambda(this, station))
    }

    fun handleMappingEvent(request: MediaId) {
        launch {
            // Plays the mapped media id at full volume, with both other arguments null.
            service.play(request, null, null, 1.0f)
        }
    }

    /**
     * Sends one play report: radios as type 1, podcast episodes as type 2; any other item, or a
     * null id, sends nothing.
     */
    fun reportPlayback(success: Boolean, currentItem: Playable?) {
        val id: Long?
        val stationType: Int
        if (currentItem is Radio) {
            id = currentItem.getId()
            stationType = 1
        } else if (currentItem is PodcastEpisode) {
            id = currentItem.id
            stationType = 2
        } else {
            stationType = 0
            id = null
        }
        if (id != null && stationType != 0) {
            // The favourite state is taken from the item currently being played
            val isFavorite = isFavorite(this.currentItem)
            // When no games API is available, the launched call does nothing.
            val gamesApi = AppContainer.instance.gamesApi
            launch {
                gamesApi?.reportPlay(id, stationType, success, isFavorite)
            }
        }
    }

    /**
     * A null item is never a favourite; otherwise the answer comes from the favourites query on
     * the database.
     */
    fun isFavorite(currentItem: Playable?): Boolean {
        if (currentItem != null) {
            return UserSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance.database, currentItem)
        }
        return false
    }

    /**
     * Ends a timing session and releases audio focus; the played seconds since onPlaySuccess are
     * added to both the total and the session totals.
     */
    fun finishPlaybackSession() {
        val currentTimeInSeconds = System.currentTimeMillis() / 1000L
        val statistics = timeStatistics
        val tracker = statistics.usageTracker
        val startTime = statistics.elapsedTime
        // Skips the time update when no start was stamped (0) or the clock is not past the start;
        // start 1000 and now 1600 adds 600 seconds to each total.
        if (startTime != 0L && currentTimeInSeconds != 0L && startTime < currentTimeInSeconds) {
            val diff = currentTimeInSeconds - startTime
            val app = tracker.app
            val previousTotalTime = _COROUTINE.a.n(app, R.string.pref_key_other_played_time, 0L)
            val totalTime = previousTotalTime + diff
            val sessionTime = diff + _COROUTINE.a.n(app, R.string.pref_key_other_session_played_time, 0L)
            val editor = app.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(app), Context.MODE_PRIVATE).edit()
            editor.putLong(app.getString(R.string.pref_key_other_played_time), totalTime)
            editor.putLong(app.getString(R.string.pref_key_other_session_played_time), sessionTime)
            editor.apply()
            // Reset so a second call for the same session adds nothing.
            statistics.elapsedTime = 0L
            val analyticsManager = statistics.analyticsManager
            // Milestones at 5 hours and 10 hours of total listening time
            if (previousTotalTime < 18000L && totalTime >= 18000L) {
                analyticsManager.dispatchEvent(PlayedFiveHoursEvent)
            } else if (previousTotalTime < 36000L && totalTime >= 36000L) {
                analyticsManager.dispatchEvent(PlayedTenHoursEvent)
            }
        }
        // The progress tracker is reset on every call, even when no time was added.
        val tracker2 = progressTracker
        tracker2.b_3 = false
        tracker2.c = 0
        val focusHolder = audioFocusHolder
        // Focus is given up only if a request exists; a missing AudioManager then throws
        // IllegalArgumentException.
        val focusRequest = focusHolder.c_3 as androidx.media.AudioFocusRequestCompat?
        if (focusRequest != null) {
            val audioManager = focusHolder.b_3 as AudioManager?
                ?: throw IllegalArgumentException("AudioManager must not be null")
            androidx.media.AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
        }
        audioFocusGranted = false
    }

    /**
     * Order matters: history is saved before streamStarted is reset, so the entry still records
     * whether the stream had started.
     */
    fun onPlayerStopped(wasPreparing: Boolean = false) {
        if (wasPreparing) {
            playbackController.P()
            saveMetadataHistory(currentMetadata, true)
        }
        streamStarted.set(false)
        finishPlaybackSession()
    }

    /**
     * Writes one song history row for a radio with metadata; podcasts and null metadata write
     * nothing.
     */
    fun saveMetadataHistory(metadata: Metadata?, wasSuccessful: Boolean) {
        if (metadata != null) {
            val newItem = currentItem as? Radio
            if (newItem != null) {
                val wasStarted = streamStarted.get()
                val daoSession = AppContainer.instance.database
                val radioId = newItem.getId()
                val songId = metadata.songId
                val text = metadata.text
                val startDate = metadata.startDate
                val now = timber.log.d.q()
                // Seconds from the metadata's start to now decide playedFromStart: 12 seconds
                // after a song change with a successful stop gives true, 20 seconds gives false.
                val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(now.time - startDate.time)
                // Only counted as played from the start when stopped within 15 seconds of the metadata change
                val playedFromStart = wasSuccessful && elapsedSeconds <= 15L
                val entry = SongHistoryEntry()
                entry.radioId = radioId
                entry.songId = songId
                entry.metadataText = text
                entry.playedFromStart = playedFromStart
                entry.streamStarted = wasStarted
                entry.startDate = timber.log.d.p(startDate)
                entry.endDate = timber.log.d.p(now)
                daoSession.songHistoryDao.insert(entry)
            }
        }
    }

    /**
     * Does nothing unless the player reports wasPreparing; otherwise turns metadata acceptance on
     * and builds the metadata flow for the current item.
     */
    fun subscribeMetadata() {
        val player = player
        if (!player.wasPreparing()) {
            return
        }
        FirebaseCrashlytics.getInstance().log("setting acceptMetadata true (SUBSCRIBE)")
        acceptingMetadata.set(true)
        val objectId = currentItem!!.objectId
        val subscriptionKey = io.bidmachine.media3.common.audio.b.A(false)
        // The device token defaults to an empty string when the preference is absent.
        val deviceToken = _COROUTINE.a.p(
            R.string.pref_key_other_device_token,
            io.bidmachine.media3.common.audio.b.w().applicationContext,
            "",
        )
        // Metadata requests for the current item, combined with the player's state and
        // collected on the metadata scope
        val requestBlock = androidx.compose.foundation.b(deviceToken, objectId, null)
        val requestFlow = kotlinx.coroutines.flow.e1(requestBlock)
        val requestFlowOnIo = kotlinx.coroutines.flow.j1.u(requestFlow, Dispatchers.IO)
        val wrapperArguments = n2(2, 2, null)
        val wrapperBlock = androidx.lifecycle.p0(requestFlowOnIo, wrapperArguments, null, 4)
        val wrappedFlow = kotlinx.coroutines.flow.e1(wrapperBlock as Function2<*, *, *>)
        val metadataFlow = kotlinx.coroutines.flow.j1.n(FlowTransform(wrappedFlow, subscriptionKey, 0))
        // The metadata flow is wrapped with an error handler built from MetadataCatchBlock before
        // it is combined with the player's state.
        val errorBlock = MetadataCatchBlock(2, 1, null)
        val errorHandler = kotlinx.coroutines.flow.a0(errorBlock, null)
        val guardedMetadataFlow = kotlinx.coroutines.flow.w(metadataFlow, errorHandler)
        val playerFlow = kotlinx.coroutines.flow.j1.u(
            kotlinx.coroutines.flow.j1.u(
                kotlinx.coroutines.flow.j1.h(androidx.compose.animation.f(player, null, 15)),
                kotlinx.coroutines.internal.n.a,
            ),
            Dispatchers.IO,
        )
        val distinctPlayerFlow = kotlinx.coroutines.flow.j1.n(coil.compose.l(playerFlow, 3))
        val latestBlock = androidx.compose.animation.f(subscriptionKey, null, 14)
        val latestTransform = MapLatestTransform(latestBlock, null)
        val latestFlow = kotlinx.coroutines.flow.internal.i(
            latestTransform,
            distinctPlayerFlow,
            EmptyCoroutineContext,
            -2,
            1,
        )
        val combineBlock = HttpPipelineInterceptor(latestFlow, null, 0)
        val combinedFlow = kotlinx.coroutines.flow.u(guardedMetadataFlow, combineBlock)
        val keyBlock = HttpPipelineInterceptor(subscriptionKey, null, 1)
        val resultFlow = kotlinx.coroutines.flow.j1.u(kotlinx.coroutines.flow.w(combinedFlow, keyBlock as Function3<*, *, *, *>), Dispatchers.IO)
        // MetadataCollector receives the results together with this coordinator.
        val collector = MetadataCollector(this, null, 2)
        kotlinx.coroutines.flow.j1.w(FlowTransform(resultFlow, collector, 8), metadataScope)
    }

    /**
     * Turns acceptance off first, then cancels the metadata scope, then drops the current
     * metadata, so a later stop saves no song history for it.
     */
    fun unsubscribeMetadata() {
        FirebaseCrashlytics.getInstance().log("setting acceptMetadata false (UNSUBSCRIBE)")
        acceptingMetadata.set(false)
        FirebaseCrashlytics.getInstance().log("Will cancel metadata.scope")
        kotlinx.coroutines.e0.n(metadataScope.b)
        FirebaseCrashlytics.getInstance().log("metadata.scope cancelled")
        currentMetadata = null
    }
}
