/*
 * Runs a media browser service that publishes a browse tree, search and a media session, plays
 * items through a combined local and cast player, and mirrors playback into the session and a
 * notification. onCreate builds the session, notification helper, browse tree, caller validator,
 * volume observer, equalizer and the MediaPlaybackCoordinator held in dependencies, then activates
 * the session; onDestroy tears these down again. onGetRoot vets each connecting package and caches
 * the verdict per package and uid in the validator's map. updatePlaybackState is the one place
 * that writes playback state and metadata to the session and decides whether the service stays in
 * the foreground, and onPlaybackError and onStreamReady both route through it.
 */
package com.garlano.ituner.media.service2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.compose.runtime.i2
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.media.MediaBrowserServiceCompat

import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable
import com.garlano.coreprovider.ads.banners.StreamSelector
import com.garlano.coreprovider.cast.CastManager
import com.garlano.coreprovider.cast.CastUtils
import com.garlano.ituner.MainApplication
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.media.player.LocalRemotePlayer
import com.garlano.ituner.media.service2.dependencies.timestatistics.TimeStatistics
import com.garlano.ituner.media.service2.dependencies.volume.VolumeObserver
import com.garlano.ituner.media.service2.mediabrowser.MediaBrowseTree
import com.garlano.ituner.media.service2.notification.MediaNotificationManager
import com.garlano.ituner.media.service2.notification.NotificationHelper
import com.garlano.ituner.media.service2.queue.QueueKey
import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.state.PlaybackError
import com.garlano.ituner.media.service2.state.toCompatState
import com.garlano.ituner.repositories.ContentRepository
import com.garlano.ituner.repositories.RadioLookup
import com.garlano.ituner.repositories.SessionsRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.ituner.utils.SleepTimerFinishedReceiver
import com.garlano.mytuner.dataprovider.db.objects.Coordinates
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytunercustomplayer.exoplayer.ExoPlayerAdapter
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MediaService2 : MediaBrowserServiceCompat() {

    /**
     * Created inactive in onCreate and switched active only after the coordinator exists;
     * onDestroy deactivates it, drops its callback and releases it.
     */
    lateinit var mediaSession: MediaSessionCompat
    /**
     * One builder shared by every updatePlaybackState call. onCreate seeds it with STATE_NONE, and
     * each later call overwrites its actions, state and error before building.
     */
    lateinit var playbackState: PlaybackStateCompat.Builder
    /**
     * Reused for every item. updatePlaybackState puts the same twelve keys each time, so the
     * previous item's values are replaced rather than merged.
     */
    lateinit var metadataBuilder: MediaMetadataCompat.Builder
    /**
     * Main-thread scope with a SupervisorJob, so one failing child does not cancel the others.
     * onDestroy cancels it first, which also stops pending browse and search loads.
     */
    lateinit var serviceScope: CoroutineScope

    lateinit var notificationHelper: NotificationHelper
    /**
     * Set in onCreate and cleared in onDestroy. onLoadChildren returns early while it is null.
     */
    var browserHelper: MediaBrowseTree? = null
    /**
     * Set in onCreate and cleared in onDestroy. onGetRoot dereferences it with !!, so it must not
     * run outside that window.
     */
    var callerVerifier: PackageValidator? = null
    var volumeObserver: VolumeObserver? = null
    lateinit var dependencies: MediaPlaybackCoordinator
    /**
     * The parentId most recently passed to onLoadChildren.
     */
    var currentMediaId: String? = null

    /**
     * The three lazies are read in onCreate and cast there to LocationUseCase, SessionsRepository
     * and RadioLookup.
     */
    val locationUseCase = lazy(androidx.compose.runtime.i0(23))
    val sessionDataLazy = lazy(androidx.compose.runtime.i0(24))
    val repositoriesLazy = lazy(i2(this, 19))

    /**
     * updatePlaybackState clears this with getAndSet(false). It launches the foreground start task
     * only when the flag was already false.
     */
    val updatePending = AtomicBoolean(false)

    /**
     * Registered in onCreate for the equalizer preset change event and unregistered in onDestroy.
     */
    val settingsListener = androidx.appcompat.app.d0(this, 6)

    companion object {
        @JvmStatic
        fun playbackActions(mediaState: Int, previous: Boolean, next: Boolean): Long {
            var actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

            if (previous) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            if (next) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT

            if (mediaState == PlaybackStateCompat.STATE_NONE) {
                return actions
            }
            return actions or when (mediaState) {
                PlaybackStateCompat.STATE_STOPPED -> {
                    PlaybackStateCompat.ACTION_PLAY
                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                }
                PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                    PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                }
                else -> {
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
                }
            }
        }
    }

    /**
     * Decides whether a browsing client sees the real tree. A cached verdict is reused only when
     * its stored uid equals clientUid, so a package seen under another uid is checked again from
     * its package info.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot {
        val validator = callerVerifier!!
        val callerChecked = validator.callerChecked
        val packageManager: PackageManager = validator.packageManager
        val cached = callerChecked[clientPackageName] ?: PackageValidator.UNCHECKED_CALLER

        val isKnownCaller: Boolean
        if (cached.callingUid == clientUid) {
            isKnownCaller = cached.result
        } else {
            // 4160 = GET_SIGNATURES | GET_PERMISSIONS
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(clientPackageName, 4160)
            val callerInfo: CallerPackageInfo?
            if (packageInfo == null) {
                callerInfo = null
            } else {
                val applicationInfo = packageInfo.applicationInfo!!
                val appName = applicationInfo.loadLabel(packageManager).toString()
                val uid = applicationInfo.uid
                val signatures = packageInfo.signatures
                // The certificate is hashed only when the package reports exactly one signature.
                // Otherwise the signature is null.
                val signature = if (signatures == null || signatures.size != 1) null else PackageValidator.hashSignature(signatures[0].toByteArray())
                val requestedPermissions = packageInfo.requestedPermissions
                val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
                val grantedPermissions = LinkedHashSet<String>()
                if (requestedPermissions != null) {
                    // requestedPermissions and requestedPermissionsFlags are parallel arrays. A
                    // permission counts only when its flag at the same index has
                    // REQUESTED_PERMISSION_GRANTED set.
                    requestedPermissions.forEachIndexed { index, permission ->
                        if (requestedPermissionsFlags != null && (requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            grantedPermissions.add(permission)
                        }
                    }
                }
                callerInfo = CallerPackageInfo(appName, clientPackageName, uid, signature, grantedPermissions.toSet())
            }
            if (callerInfo == null) {
                // Both checks throw out of onGetRoot instead of returning an empty root. Nothing
                // is cached, so the next connection from that package is checked again.
                throw IllegalStateException("Caller wasn't found in the system?")
            }
            val permissions = callerInfo.permissions
            if (callerInfo.uid != clientUid) {
                throw IllegalStateException("Caller's package UID doesn't match caller's actual UID?")
            }
            val callerSignature = callerInfo.signature
            // A whitelisted package counts only if one of the signatures listed for its name
            // equals the caller's hash.
            val knownSignature = validator.certificateWhitelist[clientPackageName]
                ?.signatures
                ?.firstOrNull { it.signature == callerSignature }
            val isPackageInWhitelist = knownSignature != null

            // Any one condition is enough: the service's own uid, a whitelisted signature, the
            // system uid, the platform signature, or a granted MEDIA_CONTENT_CONTROL or
            // notification-listener permission.
            isKnownCaller = clientUid == Process.myUid() ||
                isPackageInWhitelist ||
                clientUid == Process.SYSTEM_UID ||
                callerSignature == validator.platformSignature ||
                permissions.contains("android.permission.MEDIA_CONTENT_CONTROL") ||
                permissions.contains("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
            // Stores the verdict together with the uid it was computed for, which is the key of
            // the cache check above.
            callerChecked[clientPackageName] = CallerCheckedInfo(clientUid, isKnownCaller)
        }

        if (!isKnownCaller) {
            // Rejected callers still connect, but receive the "__EMPTY__" root id and no extras
            // instead of "__ROOT__".
            return MediaBrowserServiceCompat.BrowserRoot("__EMPTY__", null)
        }
        // These hints and the search flag are read by browsing clients. The search flag is what
        // leads them to call onSearch.
        val extras = Bundle()
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1)
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)

        return MediaBrowserServiceCompat.BrowserRoot("__ROOT__", extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        // Detaching lets the list be sent later from the coroutine. It must be called before this
        // method returns.
        result.detach()
        val bh = browserHelper ?: return
        // The list a browser opened last is the one its play requests queue (MediaSessionCallback).
        currentMediaId = parentId

        // The browse tree is built on the IO dispatcher and the result is sent from there.
        // Cancelling serviceScope abandons a load still in flight.
        serviceScope.launch(
            Dispatchers.IO,
            block = { result.sendResult(bh.getChildren(parentId)) }
        )
    }

    /** A browser's search, which the root's extras advertise: SwitchingSuspendLambda 0 answers it. */
    @Suppress("UNCHECKED_CAST")
    override fun onSearch(query: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        // Detached for the same reason as in onLoadChildren, because the answer arrives from an IO
        // coroutine.
        result.detach()
        serviceScope.launch(Dispatchers.IO, block = SwitchingSuspendLambda(query, androidx.media.e(result), null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().log("MediaService onCreate() begin")

        // Dispatchers.Main.immediate runs launched work at once when the caller is already on the
        // main thread.
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        // Kept inactive until the coordinator and every helper exist, so controllers cannot send
        // commands to a half-built service.
        val mediaSession = MediaSessionCompat(this, "MediaService2", null, null).apply {
            isActive = false
            setCallback(MediaSessionCallback(this@MediaService2), null)
        }

        // Initial state: STATE_NONE, position unknown and speed 0, with only the base actions from
        // playbackActions.
        val initialState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0F)
            .setActions(playbackActions(PlaybackStateCompat.STATE_NONE, false, false))

        playbackState = initialState

        metadataBuilder = MediaMetadataCompat.Builder()

        mediaSession.setPlaybackState(playbackState.build())

        // These extras ask controllers to keep the skip button slots even when the current actions
        // leave those buttons out.
        val extras = Bundle(2).apply {
            putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
            putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
        }
        mediaSession.setExtras(extras)

        val packageManager: PackageManager? = packageManager

        // Without a launch intent the session activity is set to null, so tapping the session
        // opens nothing.
        val startIntentActivity: Intent? = if (packageManager != null) packageManager.getLaunchIntentForPackage(packageName) else null

        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. Request code 0
        // is enough because this is the service's only activity intent.
        val openMainActivityPending: PendingIntent? = if (packageManager != null && startIntentActivity != null) PendingIntent.getActivity(this, 0, startIntentActivity, PendingIntent.FLAG_IMMUTABLE) else null

        mediaSession.setSessionActivity(openMainActivityPending)

        this.mediaSession = mediaSession

        // The notification manager is tied to this session's token, so its controls act on this
        // session.
        notificationHelper = NotificationHelper(this, MediaNotificationManager(this, mediaSession.sessionToken))

        val repos = repositoriesLazy.value as RadioLookup
        val location = locationUseCase.value as LocationUseCase

        browserHelper = MediaBrowseTree(this, repos, location, androidx.compose.runtime.i0(25))

        callerVerifier = PackageValidator(this)

        // Looper.myLooper()!! requires onCreate to run on a looper thread. The observer covers
        // every Settings.System URI because notifyForDescendants is true, and onDestroy
        // unregisters it.
        volumeObserver = VolumeObserver(Handler(Looper.myLooper()!!), application, MediaServiceConnection(this, 0)).also {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, it)
        }

        val app = MainApplication.instance
        val usageTracker = app.usageTracker
        val analyticsManager = app.analyticsManager

        // The ExoPlayer adapter and the equalizer block below share this holder. LocalRemotePlayer
        // then joins the local player with the cast player.
        val equalizerHolder = com.airbnb.lottie.network.b(19, false)
        val exoPlayerWrapper = ExoPlayerAdapter(this, equalizerHolder)
        val castPlayer = com.garlano.ituner.media.player.cast.CastManager(this)
        castPlayer.castManager = CastManager(this)
        val mediaPlayer = LocalRemotePlayer(this, exoPlayerWrapper, castPlayer)

        // Applies the saved equalizer preset; failures are ignored.
        runCatching {
            // The preset is stored as a string whose default is "-1". A value that is not a number
            // makes toShort throw, which runCatching swallows.
            val presetIndex = _COROUTINE.a.p(R.string.pref_key_eq, this, "-1").toShort()
            // A session id of 0 is mapped to null, so when the player has no audio session the
            // else branch releases any existing equalizer.
            val audioSessionId = exoPlayerWrapper.player.audioSessionId.takeIf { it != 0 }
            if (audioSessionId != null && audioSessionId != 0) {
                // The Equalizer is created once, disabled, and kept in the holder for later calls.
                if (equalizerHolder.b_3 as Equalizer? == null) {
                    val effect = Equalizer(0, audioSessionId)
                    effect.enabled = false
                    equalizerHolder.b_3 = effect
                }
                val equalizer = equalizerHolder.b_3 as Equalizer?
                if (equalizer != null) {
                    // "-1" turns the effect off. Any other index is applied as a preset and then
                    // enabled.
                    if (presetIndex == (-1).toShort()) {
                        equalizer.enabled = false
                    } else {
                        equalizer.usePreset(presetIndex)
                        equalizer.enabled = true
                    }
                }
            } else {
                val equalizer = equalizerHolder.b_3 as Equalizer?
                if (equalizer != null) {
                    equalizer.enabled = false
                    equalizer.release()
                }
                equalizerHolder.b_3 = null
            }
        }

        // onDestroy later reaches into this coordinator's player holder, audio focus holder,
        // player and job, so it must be assigned before onCreate returns.
        dependencies = MediaPlaybackCoordinator(
            this,
            androidx.compose.runtime.snapshots.a0(10, 0.toByte()),
            ContentRepository(),
            repositoriesLazy.value as RadioLookup,
            mediaPlayer,
            StreamSelector(),
            androidx.datastore.core.okio.a(this),
            androidx.media3.exoplayer.offline.e(this),
            UserContentUseCase(sessionDataLazy.value as SessionsRepository, analyticsManager),
            io.ktor.client.plugins.api.c(this),
            usageTracker,
            TimeStatistics(usageTracker, analyticsManager),
            io.ktor.client.plugins.api.c(27, false),
            androidx.media3.exoplayer.offline.e(application),
            analyticsManager,
            androidx.media3.exoplayer.offline.e(23),
            app.getSharedPreferences(androidx.compose.runtime.snapshots.y.c(app), MODE_PRIVATE)
        )

        // Publishing the token is what lets browser clients connect. The session is activated
        // right after, once everything it calls into exists.
        sessionToken = this.mediaSession.sessionToken
        this.mediaSession.isActive = true

        // Preset changes reach settingsListener, which is unregistered in onDestroy.
        EventsHelper.registerReceiver(this, settingsListener, "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED")
        FirebaseCrashlytics.getInstance().log("MediaService onCreate() end")
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("MediaService onDestroy() begin")

        // Cancelled first so that pending browse, search and foreground tasks cannot touch the
        // objects released below.
        serviceScope.cancel("MediaService was destroyed")
        EventsHelper.unregisterReceiver(this, settingsListener)

        val observer = volumeObserver
        if (observer != null) {
            contentResolver.unregisterContentObserver(observer)
        }
        volumeObserver = null

        val dependencies = dependencies
        val soundPlayer = dependencies.mediaPlayerHolder
        // The player in this holder is released and cleared under the holder's lock.
        synchronized(soundPlayer.d_3) {
            (soundPlayer.c_3 as MediaPlayer?)?.release()
            soundPlayer.c_3 = null
        }

        val audioFocus = dependencies.audioFocusHolder
        // Focus is abandoned only when a request was made. A request without an AudioManager
        // throws IllegalArgumentException.
        val focusRequest = audioFocus.c_3 as AudioFocusRequestCompat?
        if (focusRequest != null) {
            val audioManager = audioFocus.b_3 as AudioManager?
                ?: throw IllegalArgumentException("AudioManager must not be null")
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
        }

        // runBlocking holds the calling thread until stopPlayback finishes. Only after that is the
        // coordinator's job cancelled.
        kotlinx.coroutines.runBlocking { dependencies.stopPlayback() }
        dependencies.job.cancel(null)

        val playerManager = dependencies.player
        // The listener and route callback are cleared before the reset, so any callback raised
        // during the reset no longer reaches them.
        playerManager.playerListener = null
        playerManager.routeCallback = null
        playerManager.activePlayer.reset()

        val manager = dependencies.player
        // The ExoPlayer is released and the cast manager's scope cancelled. The extra cast action
        // is posted to the main thread only when casting is available.
        manager.exoPlayer.release()
        val castManager = manager.castPlayer.castManager as CastManager
        castManager.scope.cancel()
        if (castManager.castAvailable) {
            CastUtils.runOnMainThread(DeferredActionRunnable(4, castManager))
        }
        manager.scope.cancel()

        notificationHelper.destroyNotification()

        // The session is deactivated and its callback removed before release, so no late command
        // reaches the service being destroyed.
        mediaSession.isActive = false
        mediaSession.setCallback(null, null)
        mediaSession.release()

        browserHelper = null
        callerVerifier = null

        // Clears any scheduled sleep timer, its notification and its stored start time.
        cancelSleepTimer()
        FirebaseCrashlytics.getInstance().log("MediaService onDestroy() end")
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        FirebaseCrashlytics.getInstance().log("MediaService onTaskRemoved() was called")
        super.onTaskRemoved(rootIntent)
        // Removing the app's task stops the service, and onDestroy then ends playback.
        stopSelf()
    }

    /**
     * Rebuilds the PendingIntent with the same receiver, action and request code 29509, so
     * AlarmManager.cancel matches the scheduled alarm. It then cancels the intent itself, removes
     * notification 3 and writes 0 as the timer's start timestamp. It runs from onDestroy and from
     * updatePlaybackState when there is no item or the state falls in branch 5.
     */
    fun cancelSleepTimer() {
        val sharedPreferences = getSharedPreferences(androidx.compose.runtime.snapshots.y.c(this),
        MODE_PRIVATE)

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(this, SleepTimerFinishedReceiver::class.java)

        alarmIntent.action = "com.tordato.action.ACTION_STOP_TIMER"

        val finishedPendingIntent = PendingIntent.getBroadcast(
            this,
            29509,
            alarmIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        alarmManager.cancel(finishedPendingIntent)
        finishedPendingIntent.cancel()
        notificationManager.cancel(3)

        val editor = sharedPreferences.edit()
        editor.putLong(getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
        editor.apply()
    }

    /** Shows that [item] could not be played: the session's error state with [error]. */
    fun onPlaybackError(item: Playable?, isFavorite: Boolean, error: PlaybackError) {
        val history = dependencies.stateHolder
        // Previous and next come from the coordinator's state holder, so the skip actions match
        // the current queue. Position and duration are zero and no track metadata is passed.
        updatePlaybackState(1, 0L, history.n(), history.m(), item, isFavorite, 0L, null, error, false)
    }

    /** The coordinator chose a stream ([url]) and the player loads it: the session shows the item loading. */
    fun onStreamReady(url: String?) {
        FirebaseCrashlytics.getInstance().log("stream ready: $url")
        val history = dependencies.stateHolder
        val item = dependencies.currentItem
        // Uses the coordinator's current item and its favourite status, with raw state 2 and no
        // error.
        updatePlaybackState(2, 0L, history.n(), history.m(), item, dependencies.isFavorite(item), 0L, null, PlaybackError.NONE, false)
    }

    /** Plays [request] in [queueKey]'s queue at [volume], as a play request of the session does. */
    suspend fun play(request: MediaId, queueKey: QueueKey?, statistics: String?, volume: Float) {
        // A null statistics value is passed on as an empty string.
        QueueUpdateLambda(dependencies, request, queueKey, statistics ?: "", volume).invokeSuspend()
    }

    /**
     * Writes one snapshot of playback to the session and then adjusts the notification and
     * foreground status. playerState is the service's raw state, which toCompatState maps for the
     * session and a second mapping groups for the notification branch.
     */
    fun updatePlaybackState(
        playerState: Int,
        playerPosition: Long,
        hasPreviousPlaylistItem: Boolean,
        hasNextPlaylistItem: Boolean,
        playable: Playable?,
        isFavorite: Boolean,
        audioInfo: Long,
        metadata: SessionTrack?,
        error: PlaybackError,
        foreground: Boolean,
    ) {
        FirebaseCrashlytics.getInstance().log("updateView(foreground=$foreground, state=${coil.intercept.a.p(playerState)}, position=$playerPosition, previous=$hasPreviousPlaylistItem, next=$hasNextPlaylistItem, playable=$playable, isFavorite=$isFavorite, duration=$audioInfo, metadata=$metadata, error=$error)")

        // Playback speed is zero while paused.
        val playbackSpeed = if (playerState == 5) 0F else 1F

        // NONE gives no text, so no toast is shown. Each error maps to one translated message.
        val showPlaybackErrorText = when (error) {
            PlaybackError.NONE -> {
                null
            }
            PlaybackError.NETWORK_UNREACHABLE -> {
                getString(R.string.TRANS_NETWORK_ERROR)
            }
            PlaybackError.GEOLOCATION_INVALID, PlaybackError.PLAYABLE_UNAVAIALBLE -> {
                getString(R.string.TRANS_PLAYER_LOCATION_ERROR)
            }
            PlaybackError.PLAYABLE_LOAD_ERROR -> {
                getString(R.string.TRANS_PLAYER_ERROR)
            }
        }

        // Both the action mask and the state use the mapped state. The error code is
        // NOT_AVAILABLE_IN_REGION only for geolocation and unavailable errors and UNKNOWN_ERROR
        // otherwise, even for NONE. Example: GEOLOCATION_INVALID gives the region code with the
        // location error text.
        val playbackState = playbackState
            .setActions(playbackActions(playerState.toCompatState(), hasPreviousPlaylistItem, hasNextPlaylistItem))
            .setState(playerState.toCompatState(), playerPosition, playbackSpeed)
            .setErrorMessage(
                when (error) {
                    PlaybackError.NONE, PlaybackError.NETWORK_UNREACHABLE, PlaybackError.PLAYABLE_LOAD_ERROR -> PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR
                    PlaybackError.GEOLOCATION_INVALID, PlaybackError.PLAYABLE_UNAVAIALBLE -> PlaybackStateCompat.ERROR_CODE_NOT_AVAILABLE_IN_REGION
                },
                showPlaybackErrorText
            ).build()

        val metadataCompat: MediaMetadataCompat?
        if (playable != null) {
            val builder = metadataBuilder

            // Live streams have no known duration.
            val duration = if (playable is Radio) -9223372036854775807L else audioInfo

            // The current location, when known, is passed to getSubTitle as coordinates.
            val lastLocation = LocationUseCase.getCurrentLocation()
            val coordinates = if (lastLocation != null) Coordinates(lastLocation.latitude, lastLocation.longitude) else null

            val title = playable.title
            val subtitle = playable.getSubTitle(coordinates)
            val imageURI = playable.imageURL

            val metadataTitle = metadata?.title
            val metadataArtist = metadata?.subtitle
            val metadataIcon = metadata?.artwork

            // The display fields prefer the track data and fall back to the item. Example: a
            // combinedTitle of "  " is blank, so the item's own subtitle is shown instead.
            val metadataSubtitle = metadata?.combinedTitle
            val displaySubtitle = if (metadataSubtitle != null && !metadataSubtitle.isBlank()) metadata?.combinedTitle else subtitle
            val musicIcon = metadata?.artwork
            val displayIcon = if (musicIcon != null && !musicIcon.isBlank()) metadata?.artwork else imageURI

            // The tordato.* keys always carry the item's own title, subtitle and icon. The
            // standard title, artist and art keys carry the track values, which may be null.
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, playable.mediaID)
            builder.putText("tordato.media.metadata.PLAYABLE_TITLE", title)
            builder.putText("tordato.media.metadata.PLAYABLE_SUBTITLE", subtitle)
            builder.putString("tordato.media.metadata.PLAYABLE_ICON_URI", imageURI)
            // Only podcast episodes are marked seekable (1). Every other item gets 0.
            builder.putLong("tordato.media.metadata.PLAYABLE_IS_SEEKABLE", if (playable is PodcastEpisode) 1L else 0L)
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadataTitle)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, metadataArtist)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, metadataIcon)
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, displaySubtitle)
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, displayIcon)

            metadataCompat = builder.build()
        } else {
            metadataCompat = null
        }

        // A null item clears the session's metadata. Metadata is set before the state, so
        // controllers see the new item alongside its state.
        mediaSession.setMetadata(metadataCompat)
        mediaSession.setPlaybackState(playbackState)

        // With no item, the notification and the sleep timer are both removed.
        if (playable == null) {
            notificationHelper.destroyNotification()
            cancelSleepTimer()
        } else {
            val notificationParams = io.bidmachine.a1.A(playable, metadata)

            // Recorded before the branch so that the check below detects a move into the
            // foreground.
            val wasStarted = notificationHelper.isForeground

            // Branches 0, 1 and a non-foreground 4 leave the foreground but keep notification 34
            // visible and detached. Branches 2, 3 and a foreground 4 move the service into the
            // foreground. Branch 5 removes the notification and the sleep timer.
            when (androidx.compose.animation.core.f.f(playerState)) {
                0, 1 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(state = ${coil.intercept.a.p(playerState)})")
                    val helper = notificationHelper
                    helper.service.stopForeground(Service.STOP_FOREGROUND_DETACH)
                    helper.isForeground = false
                    val notificationBuilder = helper.channel
                    val notification = notificationBuilder.buildNotification(playbackState, notificationParams)
                    notificationBuilder.notificationManager.notify(34, notification)
                }
                2 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showLoadingNotification()")
                    notificationHelper.moveToForegroundIfNecessary(playbackState, notificationParams)
                }
                3 -> {
                    FirebaseCrashlytics.getInstance().log("Will call showPlayingNotification()")
                    notificationHelper.moveToForegroundIfNecessary(playbackState, notificationParams)
                }
                4 -> {
                    if (foreground) {
                        FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(FOREGROUND)")
                        notificationHelper.moveToForegroundIfNecessary(playbackState, notificationParams)
                    } else {
                        FirebaseCrashlytics.getInstance().log("Will call showPausedNotification(NON-FOREGROUND)")
                        val helper = notificationHelper
                        helper.service.stopForeground(Service.STOP_FOREGROUND_DETACH)
                        helper.isForeground = false
                        val notificationBuilder = helper.channel
                        val notification = notificationBuilder.buildNotification(playbackState, notificationParams)
                        notificationBuilder.notificationManager.notify(34, notification)
                    }
                }
                5 -> {
                    notificationHelper.destroyNotification()
                    cancelSleepTimer()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Fires only on a move into the foreground during this call, and only when
            // updatePending was already false.
            if (!wasStarted && notificationHelper.isForeground) {
                if (!updatePending.getAndSet(false)) {
                    @Suppress("UNCHECKED_CAST")
                    serviceScope.launch(block = ForegroundStartTask(2, 0, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }

        // Posting to the main looper lets the toast appear whatever thread called
        // updatePlaybackState.
        if (showPlaybackErrorText?.isNotEmpty() == true) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, showPlaybackErrorText, Toast.LENGTH_LONG).show()
            }
        }
    }

}
