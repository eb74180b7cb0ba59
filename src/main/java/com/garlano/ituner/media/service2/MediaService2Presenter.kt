/*
 * Drives playback for the media service. It resolves a media id to a playable, rebuilds the queue,
 * picks a stream for the player, and turns player, audio-focus and remote-connection callbacks
 * into view updates, statistics, analytics and games reports. Public entry points launch
 * coroutines on the presenter's own scope, which runs on BACKGROUND_DISPATCHER. Player calls move
 * to NATIVE_PLAYER_DISPATCHER and view updates to VIEW_DISPATCHER. A normal play runs
 * prepareAndPlay, then updatePlaylist, then play, runPreStreamTasks and tryNextStream, and it ends
 * through pause, stop or the listener's error path, each of which calls runPostStreamTasks. State
 * such as currentPlayable, lastLoadedStream, hasFocus and the metadata subscription is shared by
 * these coroutines. onDestroy goes last: it cancels the scope's job and releases the player.
 */
package com.garlano.ituner.media.service2

import com.garlano.gamesapi.model.GamePlayableType
import com.garlano.gamesapi.repository.GamesStartedItem
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.media.player.LocalRemotePlayer
import com.garlano.ituner.media.player.listeners.PlayerStateListener
import com.garlano.ituner.media.player.listeners.RemoteConnectionListener
import com.garlano.ituner.media.service2.dependencies.audiofocus.AudioFocusManager
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataResponse
import com.garlano.ituner.media.service2.dependencies.metadata.RxMasterMetadataObservable
import com.garlano.ituner.media.service2.dependencies.metadata.toMusicMetadata
import com.garlano.ituner.media.service2.dependencies.quality.RadioStatisticsRepository
import com.garlano.ituner.media.service2.dependencies.radiobroadcasters.StreamModifier
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityVerifier
import com.garlano.ituner.media.service2.dependencies.streams.StreamSelector
import com.garlano.ituner.media.service2.dependencies.timestatistics.UpdatePlayTimeUseCase
import com.garlano.ituner.media.service2.dependencies.unavailable.UnavailableSound
import com.garlano.ituner.media.service2.queue.PlaybackQueueManager
import com.garlano.ituner.media.service2.queue.PlaylistOrigin
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.media.service2.state.ErrorState
import com.garlano.ituner.media.service2.state.PlayerState
import com.garlano.ituner.preference.Preferences
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.PlayableContentRepository
import com.garlano.ituner.usagetracker.AppUsageTrackerModule
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.playables.GetRemoteTopStationsUseCase
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.ituner.usecases.volume.UserVolumeChangedUseCase
import com.garlano.mytuner.dataprovider.db.objects.AppSongEvent
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.StreamWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements CoroutineScope, so every bare launch in the class becomes a child of job. Members
 * marked internal can be reached by the top-level task functions in the same module, which receive
 * this presenter as a parameter.
 */
class MediaService2Presenter(
    // view
    internal var view: MediaService2View,

    // dependencies
    internal val queueManager: PlaybackQueueManager,
    private val playableContentRepository: PlayableContentRepository,
    internal val appContentRepository: AppContentRepository,
    internal val nativePlayer: LocalRemotePlayer,
    private val streamSelector: StreamSelector,
    private val reachabilityVerifier: ReachabilityVerifier,
    internal val crashReporter: CrashReporter,
    private val audioFocusManager: AudioFocusManager,
    internal val recentFavorites: RecentFavoritesUseCase,
    private val unavailableSound: UnavailableSound,
    internal val appUsageTrackerModule: AppUsageTrackerModule,
    private val updatePlayTimeUseCase: UpdatePlayTimeUseCase,
    internal val radioStatisticsRepository: RadioStatisticsRepository,
    private val streamModifier: StreamModifier,
    private val analyticsManager: AnalyticsManager2,
    private val userVolumeChangedUseCase: UserVolumeChangedUseCase,
    private val getRemoteTopStations: GetRemoteTopStationsUseCase) : CoroutineScope {

    companion object {
        /**
         * Passed as both position and duration in error view states, so the view shows zero for
         * each.
         */
        private const val UNDEFINED_POSITION = 0L
    }

    /**
     * Parent job of every coroutine launched through this scope. Cancelling it in onDestroy
     * cancels running work and any coroutine launched afterwards.
     */
    private val job = Job()

    /**
     * Written through setCurrentPlayable so that the crash reporter always sees the same playable.
     * Several methods copy it into a local first, so one pass works on a single value.
     */
    internal var currentPlayable: Playable? = null
    /**
     * True after a successful focus request. runPreStreamTasks only asks for focus while this is
     * false, and onPlaybackFinished clears it after abandoning focus.
     */
    internal var hasFocus = false
    /**
     * Gate for metadata updates. It is atomic because it is set from presenter coroutines and read
     * in processNewMetadata on an RxJava io thread; false makes late updates be dropped.
     */
    internal val acceptMetadata = AtomicBoolean(false)
    /**
     * Is sent as the volume flag of every song event. It becomes true only when the volume goes up
     * while metadata exists, and it is cleared when the volume goes down, on completion and after
     * each stream.
     */
    private val volumeIncreased = AtomicBoolean(false)

    /**
     * Latest accepted metadata. runPostStreamTasks uses it for the final song event with
     * actionTaken set to true, and unsubscribeMetadataEvents clears it.
     */
    internal var lastReceivedMetadata: MetadataResponse? = null
    /**
     * Kept so the same listener instance can be detached and re-attached around a player reset.
     */
    private var playerListener: PresenterPlayerListener? = null

    // region business objects
    // Kept until the current play is reported as ended
    private var gamesStartedItem: GamesStartedItem? = null

    // endregion

    // region structures
    internal val onFocusChanged = OnFocusChanged()
    // endregion

    // region analytics
    private var statisticsCurrentOpenSource: String? = null
    /**
     * A non-null value means a stream is already loaded for the current playable, so play()
     * resumes it instead of loading again. It is cleared for a new playable, on stop, on failed
     * loads and on offline errors.
     */
    private var lastLoadedStream: StreamSelector.LoadResult? = null
    /**
     * Time the current stream load began. onError uses it to count an offline failure as a start
     * failure. onPrepared, pause, stop and failed loads clear it, so a later error is not counted
     * again.
     */
    private var lastLoadedStreamBegin: Instant? = null
    // endregion

    private val compositeDisposable = CompositeDisposable()


    // region initialization_logic
    init {
        // Registers the player state listener before any playback call can be made.
        configurePlayerObservables()
        // Remote connection changes are forwarded to connectionChangedTask on the background
        // dispatcher.
        nativePlayer.setRemoteConnectionListener(PresenterRemoteListener())
    }

    /**
     * Creates the single listener instance that registerPlayerListener and
     * resetPlayerBeforePrepare attach again later.
     */
    private fun configurePlayerObservables() {
        playerListener = PresenterPlayerListener()
        registerPlayerListener()
    }

    // region presentation_logic

    private suspend fun currentPlayableWillChange() {
        // Silences any unavailable-station warning that is still playing before the next playable
        // starts.
        unavailableSound.stopWarning()

        // Reading isPlaying and resetting in one block on the player dispatcher keeps other player
        // instructions from running between the read and the reset.
        val playerWasPlaying = withContext(NATIVE_PLAYER_DISPATCHER) {
            val isPlaying = nativePlayer.isPlaying

            // Reset the player without notifying the presenter listener
            resetPlayerBeforePrepare()

            // The value read before the reset is returned, because after the reset the player
            // would no longer report the old state.
            return@withContext isPlaying
        }

        // The old playable is cleaned up on the background dispatcher, and the call waits until
        // that finishes.
        withContext(BACKGROUND_DISPATCHER) {
            currentPlayableWillChangeBackground(playerWasPlaying, this@MediaService2Presenter)
        }

        // A games play is only ended when something was actually playing. A paused or failed
        // playable leaves the stored item as it is.
        if (playerWasPlaying) {
            gamesReportPlayEnded(fromError = false)
        }
    }

    /**
     * Clears gamesStartedItem before launching the report, so a second call finds null and the
     * same item is never reported twice. Without a stored item, nothing happens.
     */
    internal fun gamesReportPlayEnded(fromError: Boolean) {
        val oldItem = gamesStartedItem
        if (oldItem != null) {
            gamesStartedItem = null

            val repository = MyApplication.instance.gamesRepository
            this.launch {
                reportGamesPlayEnded(repository, oldItem, fromError, this@MediaService2Presenter)
            }
        }
    }

    /**
     * Registers a play start with the games repository for radios and podcast episodes only. The
     * returned item is stored when the coroutine finishes, and gamesReportPlayEnded later consumes
     * it.
     */
    private fun gamesReportPlayStarted(
        success: Boolean,
        playable: Playable?) {
        // Episodes report their podcast's id. A radio with id 5 gives (5, RADIO), while any other
        // type gives (null, null), and then nothing is reported.
        val (id, type) = when (playable) {
            is Radio -> playable.id to GamePlayableType.RADIO
            is PodcastEpisode -> playable.podcastId to GamePlayableType.PODCAST
            else -> null to null
        }

        // The favorite flag is read from currentPlayable, not from the playable parameter.
        if (id != null && type != null) {
            val isFavorite = isFavorite(currentPlayable)
            val repository = MyApplication.instance.gamesRepository
            this.launch {
                gamesStartedItem = repository.registerPlayStarted(
                    playableId = id,
                    playableType = type,
                    success = success,
                    playableIsFavorite = isFavorite
                )
            }
        }
    }

    // Reports a failed stream to the games repository
    private fun gamesReportPlayStreamError(playable: Playable?) {
        // Each stream failure gives exactly one games report. If a play was registered, it is
        // ended with fromError true. Otherwise a failed start is registered.
        val oldItem = gamesStartedItem
        if (oldItem != null) {
            gamesReportPlayEnded(fromError = true) // Remove old item
        } else {
            // Old item wasn't started anyway
            gamesReportPlayStarted(success = false, playable = playable)
        }
    }

    /**
     * A null playable counts as not favorite, so callers may pass currentPlayable without checking
     * it.
     */
    internal fun isFavorite(playable: Playable?): Boolean {
        return playable?.let { recentFavorites.isFavorite(it) } ?: false
    }

    /**
     * Called once playback really starts: it starts metadata, counts a successful play for the
     * rater, starts play-time tracking and registers a successful games play.
     */
    internal fun onPlaySuccess(playable: Playable?) {
        subscribeMetadataEvents()
        appUsageTrackerModule.incrementRaterSuccessfulPlayCount()
        updatePlayTimeUseCase.startTracking()

        gamesReportPlayStarted(success = true, playable = playable)
    }

    /**
     * Shared teardown for every finished play. Play time is synced, the stored focus-loss state is
     * cleared, focus is abandoned, and hasFocus is reset so the next play asks for focus again.
     */
    internal fun onPlaybackFinished() {
        updatePlayTimeUseCase.stopAndSync()
        onFocusChanged.reset()
        audioFocusManager.abandonFocus()
        hasFocus = false
    }

    /**
     * Needs currentPlayable to be set, or the !! throws. The subtitle is built from the last known
     * location and handed to the player together with the stream URL.
     */
    internal fun playStream(streamToPlay: String) {
        val playable = currentPlayable!!
        val itemInfo = LocalRemotePlayer.ItemInfo(
            streamToPlay, playable.isSeekable, playable.title,
            playable.getSubTitle(GetLastLocationAny.invoke()), playable.imageURL)
        nativePlayer.prepareDataSource(itemInfo)
    }

    /**
     * Runs playSuggestedRadioTask with the radio that failed.
     */
    internal fun playSuggestedRadio(failedRadio: Radio) {
        this.launch {
            playSuggestedRadioTask(failedRadio, this@MediaService2Presenter)
        }
    }

    /**
     * Shows the unavailable error with a toast and zero position and duration. In parallel, it
     * plays the warning sound with a callback that receives the failed radio.
     */
    private fun playUnavailableWarning(failedRadio: Radio) {
        val isFavorite = isFavorite(currentPlayable)
        this.launch(VIEW_DISPATCHER) {
            view.updateView(
                state = PlayerState.ERROR,
                currentPosition = UNDEFINED_POSITION,
                hasPrevious = queueManager.hasPrevious,
                hasNext = queueManager.hasNext,
                playable = currentPlayable,
                isFavorite = isFavorite,
                duration = UNDEFINED_POSITION,
                metadata = null,
                errorState = ErrorState.PLAYABLE_UNAVAIALBLE,
                showErrorToast = true)
        }

        this.launch {
            unavailableSound.playWarning(unavailableWarningCallback(this@MediaService2Presenter, failedRadio))
        }
    }

    // endregion

    // region sharedMethods
    private fun processNewMetadata(metadata: MetadataResponse) {
        // Drops updates that arrive after unsubscribeMetadataEvents or before the next
        // subscription.
        if (!acceptMetadata.get()) return

        lastReceivedMetadata = metadata
        // Only non-empty metadata counts toward the wrapper statistic. Empty updates are still
        // stored and forwarded.
        if (!metadata.isEmpty) radioStatisticsRepository.reportWrapperHasMetadata()

        // Every accepted update is logged as a song event without user action. The user-action
        // event is sent once, from runPostStreamTasks.
        sendAppSongEvent(metadata, actionTaken = false)
        sendMetadataToView(metadata)
    }

    private fun registerPlayerListener() {
        nativePlayer.setStateListener(playerListener)
    }

    /**
     * Detaching first means the callbacks caused by reset() never reach the presenter.
     * Re-attaching afterwards makes sure the next prepare is observed again.
     */
    private fun resetPlayerBeforePrepare() {
        unregisterPlayerListener()
        nativePlayer.reset()
        registerPlayerListener()
    }

    /**
     * Also called directly from onCompletion on the player's callback thread, which is why the
     * flag is atomic.
     */
    internal fun resetVolumeState() {
        volumeIncreased.set(false)
    }

    /**
     * Radio type and favorite flag are computed on the calling coroutine, then resumePlayerTask is
     * queued on the player dispatcher.
     */
    private fun resumePlayer(playable: Playable) {
        val isRadio = playable is Radio
        val isFavorite = isFavorite(playable)

        // We use the native player dispatcher to ensure "play" will be run in the correct order with the related player instructions
        this.launch(NATIVE_PLAYER_DISPATCHER) {
            resumePlayerTask(isRadio, this@MediaService2Presenter, playable, isFavorite)
        }
    }

    /**
     * On success it reports the end of the playable and sends the final song event with
     * actionTaken true. It then always resets the volume flag and runs onPlaybackFinished. Callers
     * must run it before unsubscribeMetadataEvents, because that clears lastReceivedMetadata.
     */
    private fun runPostStreamTasks(noErrors: Boolean) {
        if (noErrors) {
            radioStatisticsRepository.reportPlayableEndWithSuccess()
            sendAppSongEvent(lastReceivedMetadata, actionTaken = true)
        }
        resetVolumeState()
        onPlaybackFinished()
    }

    /**
     * Starts a reachability check before loading, so tryNextStream can later read
     * getLatestIsReachable. The focus-loss state is cleared before focus is requested, so an old
     * loss cannot affect the new play.
     */
    private fun runPreStreamTasks() {
        testNetworkReachability()

        onFocusChanged.reset()
        if (!hasFocus)
            hasFocus = audioFocusManager.requestFocus(onFocusChanged)
    }

    /**
     * Only radios produce song events, and null metadata is ignored. Podcast episodes and other
     * playables pass through without effect.
     */
    internal fun sendAppSongEvent(
        metadata: MetadataResponse?,
        actionTaken: Boolean) {
        if (metadata == null) return

        // The safe cast gives null for non-radio playables, and that skips the report.
        val playable = currentPlayable as? Radio
        if (playable != null) {
            val volUp = volumeIncreased.get()
            AppSongEvent.reportEvent(
                ObfuscatedApplicationBase.instance.database,
                playable.objectId,
                metadata.itunesSongId,
                metadata.rawMetadata,
                actionTaken,
                volUp,
                metadata.requestDate)
        }
    }

    /**
     * Converts the metadata on the calling io thread, then reads player state on the player
     * dispatcher and hands everything to the view task.
     */
    private fun sendMetadataToView(metadata: MetadataResponse) {
        val musicMetadata = metadata.toMusicMetadata()

        FirebaseCrashlytics.getInstance().log(
            "sendMetadataToView()   "
                    + "playable=" + currentPlayable?.mediaID + "  "
                    + "accept=" + acceptMetadata.get() + "  "
                    + "metadata=(source=" + metadata.debugSource + ", artist=" + metadata.artist + ", song=" + metadata.song + ")")

        val isFavorite = isFavorite(currentPlayable)

        // The nested view launch is a child of this coroutine, so the snapshot it receives was
        // taken on the player dispatcher just before.
        this.launch(NATIVE_PLAYER_DISPATCHER) {
            val position = nativePlayer.currentPosition
            val duration = nativePlayer.duration
            val isPlaying = nativePlayer.isPlaying
            val isBuffering = nativePlayer.isBuffering
            val isLocalPlayer = nativePlayer.isUsingLocalPlayer

            launch(VIEW_DISPATCHER) {
                sendMetadataToViewTask(this@MediaService2Presenter, isPlaying, isLocalPlayer, isBuffering, position, isFavorite, duration, musicMetadata)
            }
        }
    }

    /**
     * The only place where the crash reporter learns about a playable change.
     */
    private fun setCurrentPlayable(value: Playable?) {
        currentPlayable = value
        crashReporter.setPlayable(value)
    }

    /**
     * Geolocation errors update the view without a toast, unlike the unavailable-station warning.
     */
    private fun showGeolocationError() {
        val isFavorite = isFavorite(currentPlayable)
        this.launch(VIEW_DISPATCHER) {
            view.updateView(
                state = PlayerState.ERROR,
                currentPosition = UNDEFINED_POSITION,
                hasPrevious = queueManager.hasPrevious,
                hasNext = queueManager.hasNext,
                playable = currentPlayable,
                isFavorite = isFavorite,
                duration = UNDEFINED_POSITION,
                metadata = null,
                errorState = ErrorState.GEOLOCATION_INVALID,
                showErrorToast = false)
        }
    }

    /**
     * Only the local player gets metadata. For remote playback this returns without setting
     * acceptMetadata. The flag is set before subscribing so the first emission is not dropped, and
     * currentPlayable must be non-null.
     */
    internal fun subscribeMetadataEvents() {
        // Ignore call
        if (!nativePlayer.isUsingLocalPlayer) return

        FirebaseCrashlytics.getInstance().log("setting acceptMetadata true (SUBSCRIBE)")
        acceptMetadata.set(true)

        // Each emission goes through processNewMetadata on an io thread. The disposable goes into
        // compositeDisposable, so unsubscribeMetadataEvents can stop it.
        compositeDisposable.add(
            RxMasterMetadataObservable
                .observeMetadata(
                    nativePlayer = nativePlayer,
                    mediaID = currentPlayable!!.objectId,
                    defaultCountryCode = Preferences.getDefaultCountryCode(),
                    deviceToken = Preferences.getDeviceToken(),
                    appCodename = AppSettingsManager.getAppCodename())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { processNewMetadata(it) })
    }

    private fun testNetworkReachability() {
        // Passes null to verify. The result is later read through getLatestIsReachable.
        reachabilityVerifier.verify(null)
    }

    /**
     * Asks the selector for the next stream of the list given to prepare(). On success the stream
     * is modified on the background dispatcher and played on the player dispatcher. On failure the
     * play is shut down and an error is shown.
     */
    internal suspend fun tryNextStream() {
        // Cleared first so a failed attempt leaves no stale stream for play() to resume.
        lastLoadedStream = null

        // The selector callbacks feed statistics: one begin per load, one begin per wrapper tried,
        // and each finished wrapper is reported as a wrapper error.
        val result = streamSelector.loadNextStream(object : StreamSelector.OnSelectorEvent {
            override fun onBeginSelector() {
                radioStatisticsRepository.reportPlayableBegin(
                    playable = currentPlayable,
                    statisticsCurrentOpenSource = statisticsCurrentOpenSource)
            }

            override fun onBeginReadingWrapper(wrapper: StreamWrapper) {
                radioStatisticsRepository.reportWrapperBegin(wrapper)
            }

            override fun onEndReadingWrapper(wrapper: StreamWrapper) {
                radioStatisticsRepository.reportWrapperError()
            }
        })

        when (result.resultType) {
            // Stream loaded
            0 -> {
                // Remembered so a later play() resumes instead of reloading.
                lastLoadedStream = result
                // selectedStream is taken as non-null on this branch.
                val stream = withContext(BACKGROUND_DISPATCHER) {
                    streamModifier.modifyStream(result.selectedStream!!)
                }

                withContext(NATIVE_PLAYER_DISPATCHER) {
                    this@MediaService2Presenter.playLoadedStream(this@MediaService2Presenter, stream)
                }
            }

            // No stream could be loaded
            1 -> {
                // Failure teardown in order: post-stream tasks without the success reports, a
                // games error, a parse-error statistic, a failed-start analytics event with the
                // last reachability, and a rater stream error.
                lastLoadedStream = null

                // Ensure nothing is going on as if it was still running
                lastLoadedStreamBegin = null
                runPostStreamTasks(false)
                gamesReportPlayStreamError(currentPlayable)
                radioStatisticsRepository.reportPlayableParseError()
                val playable = currentPlayable
                if (playable is Radio) {
                    analyticsManager.radioPlayStartFailed(playable.id, reachabilityVerifier.getLatestIsReachable())
                } else if (playable is PodcastEpisode) {
                    analyticsManager.podcastPlayStartFailed(playable.podcastId, reachabilityVerifier.getLatestIsReachable())
                }
                appUsageTrackerModule.raterReceivedStreamError()

                val isFavorite = isFavorite(playable)
                // Reachable when the load failed gives PLAYABLE_LOAD_ERROR. Unreachable gives
                // NETWORK_UNREACHABLE, so the view can tell a bad stream from a missing network.
                val errorState = if (reachabilityVerifier.getLatestIsReachable()) ErrorState.PLAYABLE_LOAD_ERROR else ErrorState.NETWORK_UNREACHABLE
                withContext(VIEW_DISPATCHER) {
                    view.updateView(
                        state = PlayerState.ERROR,
                        currentPosition = UNDEFINED_POSITION,
                        hasPrevious = queueManager.hasPrevious,
                        hasNext = queueManager.hasNext,
                        playable = playable,
                        isFavorite = isFavorite,
                        duration = UNDEFINED_POSITION,
                        metadata = null,
                        errorState = errorState,
                        showErrorToast = false)
                }
            }

            else -> {
                // Other result types are ignored
            }
        }
    }

    private fun unregisterPlayerListener() {
        nativePlayer.setStateListener(null)
    }

    /**
     * The flag is cleared before the subscriptions are, so an emission already in flight is
     * dropped in processNewMetadata instead of updating the view.
     */
    internal fun unsubscribeMetadataEvents() {
        FirebaseCrashlytics.getInstance().log("setting acceptMetadata false (UNSUBSCRIBE)")
        acceptMetadata.set(false)
        FirebaseCrashlytics.getInstance().log("Will cancel disposable")
        compositeDisposable.clear()
        FirebaseCrashlytics.getInstance().log("Disposable cancelled")
        lastReceivedMetadata = null
    }

    /**
     * A null origin keeps the current queue, and None gives an empty queue with index -1.
     * Otherwise the origin's content is loaded and the new playable is found by objectId. For
     * favorites A, B, C with B chosen, the index is 1. If it is missing, indexOfFirst gives -1,
     * which is passed through as it is.
     */
    private fun updatePlaylist(playable: Playable, playlistOrigin: PlaylistOrigin?) {
        if (playlistOrigin == null) return

        val currentContent = when (playlistOrigin) {
            PlaylistOrigin.None -> emptyList()
            PlaylistOrigin.FavoriteStations -> appContentRepository.getFavorites().map { it.selectable }.filterIsInstance<Radio>()
            PlaylistOrigin.RecentStations -> appContentRepository.getRecents().map { it.selectable }.filterIsInstance<Radio>()
            // A limit of 200 entries is passed to the repository for top and region lists.
            PlaylistOrigin.TopStations -> appContentRepository.getTopStations(200)
            is PlaylistOrigin.RegionStations -> appContentRepository.getStationsFromRegion(playlistOrigin.regionId, 200)
            PlaylistOrigin.NearMeStations -> appContentRepository.getNearMeStations()
            is PlaylistOrigin.Podcast -> appContentRepository.getPodcastEpisodes(playlistOrigin.podcastId)
        }

        // Index
        val index = currentContent.indexOfFirst { it.objectId == playable.objectId }

        // Create and set queue
        val queue = currentContent.map { MediaServiceMediaId.fromMediaId(it.mediaID!!) }
        // Every entry needs a non-null mediaID, or the !! throws.
        queueManager.setQueue(queue, index)
    }
    // endregion

    // region exposed_to_view
    override val coroutineContext: CoroutineContext
        get() = job + BACKGROUND_DISPATCHER + CoroutineName("PresenterBackground")

    /**
     * The sound is released, focus is abandoned and metadata is stopped before the job is
     * cancelled. Both listeners are detached before stop and release, so those calls cannot call
     * back into the presenter.
     */
    fun onDestroy() {
        unavailableSound.release()

        audioFocusManager.abandonFocus()
        unsubscribeMetadataEvents()
        job.cancel(null)
        nativePlayer.setRemoteConnectionListener(null)

        unregisterPlayerListener()
        nativePlayer.stop()
        nativePlayer.release()
    }

    /**
     * A change only counts while a playable and metadata exist. Going up with no metadata leaves
     * the flag unchanged and skips the use case. Going down always clears the flag.
     */
    fun onVolumeChanged(normalizedVolume: Float, increased: Boolean) {
        this.launch {
            val send = currentPlayable != null && lastReceivedMetadata != null
            if (increased) {
                if (send) {
                    // Send with true
                    volumeIncreased.set(true)
                }
            } else {
                // On volume changed down resets "volume increased" value
                // Send with false
                volumeIncreased.set(false)
            }

            if (send) {
                userVolumeChangedUseCase.invoke(normalizedVolume)
            }
        }
    }

    /**
     * Finishes the play as a success while lastReceivedMetadata is still set, then stops metadata
     * and ends the games play. lastLoadedStream is kept, so the next play() resumes the same
     * stream.
     */
    fun pause() {
        this.launch {
            runPostStreamTasks(true)

            unsubscribeMetadataEvents()
            gamesReportPlayEnded(false)

            lastLoadedStreamBegin = null
            val playable = currentPlayable
            val isFavorite = isFavorite(playable)
            launch(NATIVE_PLAYER_DISPATCHER) {
                pauseViewTask(this@MediaService2Presenter, playable, isFavorite)
            }
        }
    }

    /**
     * Geolocation is checked before the null check, and a refusal is registered as a failed games
     * start and shown as an error.
     */
    fun play() {
        this.launch {
            val playable = currentPlayable
            if (!AppSettingsManager.isGeolocationPermitted(playable)) {
                gamesReportPlayStarted(success = false, playable = playable)
                showGeolocationError()
                return@launch
            }

            if (playable == null) return@launch

            runPreStreamTasks()
            val isFavorite = isFavorite(playable)

            if (playable is Radio) analyticsManager.stationPlayed(playable.id)

            // Load the stream when there is no previously loaded one
            if (lastLoadedStream == null) {
                // The view update runs in parallel with the stream load.
                launch(VIEW_DISPATCHER) {
                    playViewTask(this@MediaService2Presenter, isFavorite)
                }

                // The start time is recorded before loading, so onError can measure how long the
                // start took.
                lastLoadedStreamBegin = Instant.now()
                // The selector gets the playable's URLs, which tryNextStream walks through.
                streamSelector.prepare(playable.urls)
                tryNextStream()
            } else {
                resumePlayer(playable)
            }
        }
    }

    /**
     * An unknown media id does nothing. If the same playable is still playing, it returns without
     * reloading. If the same playable is paused, it falls through and reloads from scratch.
     */
    fun prepareAndPlay(
        mediaId: MediaServiceMediaId,
        statisticsOpenSource: String?,
        playlistOrigin: PlaylistOrigin?) {
        launch {
            // The repository lookup runs on the presenter's background scope.
            val newPlayable = playableContentRepository.getPlayable(mediaId) ?: return@launch

            // Same playable
            val playable = currentPlayable
            if (playable?.mediaID == newPlayable.mediaID) {
                // Playable is playing. We don't need to reload nor go back to beginning
                val isPlaying = withContext(NATIVE_PLAYER_DISPATCHER) {
                    nativePlayer.isPlaying
                }

                if (isPlaying)
                    return@launch
            }

            // Ensure any existing playable has finished cleanly
            if (currentPlayable != null) {
                // Clean up state of media
                currentPlayableWillChange()
            }

            // Update the playlist
            updatePlaylist(newPlayable, playlistOrigin)

            // The playable is set only after updatePlaylist and cleanup, so those still see the
            // previous playable where they read it.
            setCurrentPlayable(newPlayable)
            // Stored for tryNextStream's reportPlayableBegin.
            statisticsCurrentOpenSource = statisticsOpenSource
            // Cleared so play() loads the new playable's streams instead of resuming the old one.
            lastLoadedStream = null

            // Checked here as well as in play(), because an unavailable radio would otherwise show
            // its warning without any geolocation check.
            if (!AppSettingsManager.isGeolocationPermitted(currentPlayable)) {
                gamesReportPlayStarted(success = false, playable = newPlayable)
                showGeolocationError()
                return@launch
            }

            // Play warning
            if (newPlayable is Radio && newPlayable.isStatusUnavailable) {
                // An unavailable radio counts as a failed start and never reaches play().
                gamesReportPlayStarted(success = false, playable = newPlayable)
                playUnavailableWarning(newPlayable)
            } else {
                // play() launches its own coroutine, which this one does not wait for.
                play()
            }
        }
    }

    /**
     * Runs prepareAndPlayFromSearchTask with the query.
     */
    fun prepareAndPlayFromSearch(query: String) {
        this.launch {
            prepareAndPlayFromSearchTask(query, this@MediaService2Presenter)
        }

    }

    /**
     * Runs on the player dispatcher so the seek is ordered with other player instructions. The
     * result arrives through onSeekComplete.
     */
    fun seekTo(position: Long) {
        this.launch(NATIVE_PLAYER_DISPATCHER) {
            nativePlayer.seekTo(position)
        }
    }

    fun setCurrentIsFavorite(isFavorite: Boolean) {
        // The playable is captured before the launch, so a playable change in between does not
        // redirect the favorite change.
        val playable = currentPlayable ?: return
        this.launch {
            recentFavorites.setIsFavorite(playable, isFavorite)
        }
    }

    /**
     * Queued on the player dispatcher with the other player calls.
     */
    fun setEqualizerPreset(preset: Short) {
        this.launch(NATIVE_PLAYER_DISPATCHER) {
            nativePlayer.setEqualizerPreset(preset)
        }
    }

    fun skipToNext() {
        // Returns at the end of the queue. Null origin and source keep the current queue and clear
        // the statistics source.
        val nextID = queueManager.skipToNext() ?: return
        prepareAndPlay(nextID, null, null)
    }

    fun skipToPrevious() {
        val prevId = queueManager.skipToPrevious() ?: return
        prepareAndPlay(prevId, null, null)
    }

    /**
     * Like pause, but it also clears lastLoadedStream, so the next play() loads the stream again.
     * The player stop and the view update are separate children with no order between them.
     */
    fun stop() {
        this.launch {
            runPostStreamTasks(true)
            unsubscribeMetadataEvents()
            gamesReportPlayEnded(false)
            lastLoadedStream = null
            lastLoadedStreamBegin = null
            launch(NATIVE_PLAYER_DISPATCHER) {
                stopPlayerTask(this@MediaService2Presenter)
            }

            val tempPlayable = currentPlayable
            val isFavorite = isFavorite(tempPlayable)
            launch(VIEW_DISPATCHER) {
                stopViewTask(this@MediaService2Presenter, isFavorite)
            }
        }
    }
    // endregion

    // region playerListeners
    inner class PresenterPlayerListener : PlayerStateListener {
        // region player
        override fun onBufferingChanged(isBuffering: Boolean) {
            // The favorite flag is read on the callback thread, and the task is queued on the
            // player dispatcher.
            FirebaseCrashlytics.getInstance().log("onBufferingChanged($isBuffering)   playable=" + currentPlayable?.mediaID)
            val isFavorite = isFavorite(currentPlayable)
            this@MediaService2Presenter.launch(NATIVE_PLAYER_DISPATCHER) {
                bufferingChangedTask(this@MediaService2Presenter, isBuffering, isFavorite)
            }
        }

        /**
         * The volume flag is reset at once, then completionTask runs on the background dispatcher.
         */
        override fun onCompletion() {
            FirebaseCrashlytics.getInstance().log("onCompletion()   playable=$currentPlayable")
            resetVolumeState()
            this@MediaService2Presenter.launch(BACKGROUND_DISPATCHER) {
                completionTask(this@MediaService2Presenter)
            }
        }

        /**
         * Metadata is stopped at once. With a network connection, the error is handed to
         * errorRetryTask. Without one, the play is ended right here.
         */
        override fun onError(playerTag: String?, errorType: Int, errorCode: Int) {
            Timber.d("onError(tag=$playerTag  type=$errorType  code=$errorCode)")
            FirebaseCrashlytics.getInstance().log("onError() from player (tag=" + playerTag + ", type=" + errorType + ")")
            var tempPlayable = currentPlayable
            val isNetworkAvailable = ObfuscatedApplicationBase.instance.isNetworkConnected
            unsubscribeMetadataEvents()

            if (isNetworkAvailable) {
                this@MediaService2Presenter.launch {
                    errorRetryTask(this@MediaService2Presenter, playerTag, errorType, errorCode)
                }
            } else {
                // This error was caused without any connection available
                // We now report error for analytics
                val tempStreamBegin = lastLoadedStreamBegin
                // The start time is taken once and cleared, so one load produces at most one
                // offline start failure.
                if (tempStreamBegin != null) {
                    lastLoadedStreamBegin = null
                    val durationMs = Duration.between(tempStreamBegin, Instant.now()).toMillis()
                    // Only errors within 60000 ms of the load start count as start failures. An
                    // error 45 s after the start gives 45000, which counts, while 90000 is not
                    // reported.
                    if (durationMs <= 60000L) {
                        if (tempPlayable is Radio) {
                            analyticsManager.radioPlayStartFailed(radioId = tempPlayable.id, external = false)
                        } else if (tempPlayable is PodcastEpisode) {
                            analyticsManager.podcastPlayStartFailed(podcastId = tempPlayable.podcastId, external = false)
                        }
                    }
                }

                val isFavorite = isFavorite(tempPlayable)

                // Success reports are skipped, a games error is recorded, and the loaded stream is
                // forgotten so the next play() loads again.
                runPostStreamTasks(false)
                gamesReportPlayStreamError(tempPlayable)
                lastLoadedStream = null

                this@MediaService2Presenter.launch(VIEW_DISPATCHER) {
                    errorViewTask(this@MediaService2Presenter, tempPlayable, isFavorite)
                }
            }
        }

        override fun onPlayPauseChanged(isPlaying: Boolean) {
            Timber.d("onPlayPauseChanged() => $isPlaying")
            FirebaseCrashlytics.getInstance().log("onPlayPauseChanged($isPlaying)   playable=" + currentPlayable?.mediaID)

            val isFavorite = isFavorite(currentPlayable)
            this@MediaService2Presenter.launch(NATIVE_PLAYER_DISPATCHER) {
                playPauseChangedTask(this@MediaService2Presenter, isPlaying, isFavorite)
            }
        }

        /**
         * Clearing the start time marks the start as a success for analytics, so later errors are
         * no longer start failures.
         */
        override fun onPrepared() {
            var tempPlayable = currentPlayable
            Timber.d("onPrepared()")
            FirebaseCrashlytics.getInstance().log("onPrepared() => " + currentPlayable?.mediaID)
            lastLoadedStreamBegin = null
            if (tempPlayable is Radio) {
                analyticsManager.radioPlayStartSuccess()
            } else if (tempPlayable is PodcastEpisode) {
                analyticsManager.podcastPlayStartSuccess()
            }

            val position: Long
            val duration: Long
            val isPlaying: Boolean

            // Player values are read on the callback thread and passed by value to both tasks.
            position = nativePlayer.currentPosition
            duration = nativePlayer.duration
            isPlaying = nativePlayer.isPlaying

            // preparedTask on the background dispatcher and preparedViewTask on the view
            // dispatcher run with no order between them.
            this@MediaService2Presenter.launch(BACKGROUND_DISPATCHER) {
                preparedTask(isPlaying, this@MediaService2Presenter, tempPlayable)
            }

            val isFavorite = isFavorite(currentPlayable)
            this@MediaService2Presenter.launch(VIEW_DISPATCHER) {
                preparedViewTask(isPlaying, this@MediaService2Presenter, position, isFavorite, duration)
            }
        }

        override fun onSeekComplete() {
            val position: Long
            val duration: Long
            val isPlaying: Boolean

            position = nativePlayer.currentPosition
            duration = nativePlayer.duration
            isPlaying = nativePlayer.isPlaying

            // The view state comes only from isPlaying after the seek: PLAYING or PAUSED, never
            // buffering.
            val state = if (isPlaying) PlayerState.PLAYING else PlayerState.PAUSED

            val isFavorite = isFavorite(currentPlayable)
            this@MediaService2Presenter.launch(VIEW_DISPATCHER) {
                seekCompleteViewTask(this@MediaService2Presenter, state, position, isFavorite, duration, isPlaying)
            }
        }
    }

    /**
     * Forwards connection changes to connectionChangedTask with both flags unchanged.
     */
    inner class PresenterRemoteListener : RemoteConnectionListener {
        // region connection
        override fun onConnectionChanged(isConnected: Boolean, continuePlaying: Boolean) {
            this@MediaService2Presenter.launch(BACKGROUND_DISPATCHER) {
                connectionChangedTask(this@MediaService2Presenter, isConnected, continuePlaying)
            }
        }
    }

    /**
     * Keeps the audio-focus state between callbacks. reset() clears it before each focus request
     * and when playback finishes.
     */
    inner class OnFocusChanged : AudioFocusManager.OnFocusListener {
        internal var wasPlayingWhenFocusLost = false
        internal var lostFocusType: AudioFocusManager.LostFocusType? = null

        override fun onFocusGained() {
            this@MediaService2Presenter.launch {
                onFocusGainedTask(this@OnFocusChanged, this@MediaService2Presenter)
            }
        }

        /**
         * The loss type is handed to onFocusLostTask on the player dispatcher, so pausing happens
         * in order with other player calls.
         */
        override fun onFocusLost(type: AudioFocusManager.LostFocusType) {
            FirebaseCrashlytics.getInstance().log("onFocusLost $type    before check")
            this@MediaService2Presenter.launch(NATIVE_PLAYER_DISPATCHER) {
                onFocusLostTask(type, this@MediaService2Presenter, this@OnFocusChanged)
            }
        }

        fun reset() {
            wasPlayingWhenFocusLost = false
            lostFocusType = null
        }

        /**
         * With no loss recorded it follows hasFocus. SHORT and SHORT_CAN_DUCK keep the foreground,
         * PERMANENT gives it up.
         */
        fun shouldKeepForeground(): Boolean {
            return when (lostFocusType) {
                null -> hasFocus
                AudioFocusManager.LostFocusType.SHORT, AudioFocusManager.LostFocusType.SHORT_CAN_DUCK -> true
                AudioFocusManager.LostFocusType.PERMANENT -> false
            }
        }
    }
    // endregion

}
