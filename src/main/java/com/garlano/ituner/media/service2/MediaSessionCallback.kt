/*
 * Translates media-session transport, rating, command and play requests into work on the service's
 * dependencies object, which every handler reads from service.dependencies at call time. Play,
 * pause, stop, seek and favorite changes go through dependencies.launch rather than running
 * inline. Skip, alarm and search requests end in handleMappingEvent with a MediaId, while
 * onPlayFromMediaId hands the parsed id and a queue key taken from the service's current
 * navigation id to QueueUpdateLambda. Several handlers bracket their work with Crashlytics log
 * lines.
 */
package com.garlano.ituner.media.service2

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.queue.PodcastKey
import com.garlano.ituner.media.service2.queue.QueueAllStations
import com.garlano.ituner.media.service2.queue.QueueEmpty
import com.garlano.ituner.media.service2.queue.QueueFavoriteStations
import com.garlano.ituner.media.service2.queue.QueueKey
import com.garlano.ituner.media.service2.queue.QueueRecentStations
import com.garlano.ituner.media.service2.queue.QueueTopStations
import com.garlano.ituner.media.service2.queue.RegionStationsKey
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser
import com.garlano.ituner.media.service2.session.mapping.RadioId
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max

class MediaSessionCallback(val service: MediaService2) : MediaSessionCompat.Callback() {
    override fun onPlay() {
        Timber.d("MediaSessionCallback > onPlay()")

        FirebaseCrashlytics.getInstance().log("MediaService onPlay() begin")

        // With no dependencies yet, the play request is dropped rather than queued.
        service.dependencies?.let {
            it.launch { it.onPlay() }
        }

        FirebaseCrashlytics.getInstance().log("MediaService onPlay() end")
    }


    override fun onPause() {
        FirebaseCrashlytics.getInstance().log("MediaService onPause() begin")
        Timber.d("MediaSessionCallback > onPause()")
        service.dependencies?.let {
            // The current item and its favorite flag are read here, when the pause arrives, and
            // passed to PausePlaybackLambda, so the launched block works with that snapshot even
            // if currentItem changes before it runs.
            it.launch(block = PausePlaybackLambda(it, it.currentItem, it.isFavorite(it.currentItem)))
        }
        FirebaseCrashlytics.getInstance().log("MediaService onPause() end")
    }


    override fun onStop() {
        Timber.d("MediaSessionCallback > onStop()")

        FirebaseCrashlytics.getInstance().log("MediaService onStop() begin")

        service.dependencies?.let {
            it.launch { it.stopPlayback() }
        }
        FirebaseCrashlytics.getInstance().log("MediaService onStop() end")
    }


    override fun onSkipToNext() {
        Timber.d("MediaSessionCallback > onSkipToNext()")
        // Next is whatever id stateHolder.I() yields; a null result leaves playback unchanged,
        // otherwise the id takes the same handleMappingEvent path as alarm and search requests.
        service.dependencies?.let { dependencies ->
            dependencies.stateHolder.I()?.let { id ->
                dependencies.handleMappingEvent(id)
            }
        }
    }

    override fun onSkipToPrevious() {
        Timber.d("MediaSessionCallback > onSkipToPrevious()")
        service.dependencies?.let { dependencies ->
            val history = dependencies.stateHolder
            // Step back one entry in the history, never past the first one
            val previous: MediaId? = synchronized(history.c_3) {
                // Holding c_3 keeps the emptiness check, the index change and the read in one
                // critical section against any other code that locks c_3; an empty history yields
                // null and leaves b_3 untouched.
                if ((history.d_3 as List<*>).isEmpty()) {
                    null
                } else {
                    // Worked example: with b_3 at 3 entry 2 is read; at 0 it drops to -1, is
                    // clamped back to 0, and entry 0 plays again. The index moves even when the
                    // entry read is null, and a null entry plays nothing.
                    history.b_3--
                    history.b_3 = max(history.b_3, 0)
                    (history.d_3 as List<MediaId?>)[history.b_3]
                }
            }
            previous?.let { id ->
                dependencies.handleMappingEvent(id)
            }
        }
    }

    /**
     * Only the heart state matters, and RatingCompat.hasHeart() is false for any rating that is
     * not a heart rating. Unlike the transport handlers, this requires dependencies to be set,
     * since `!!` throws when it is null; with no current item nothing happens.
     */
    override fun onSetRating(rating: RatingCompat?) {
        rating?.let {
            val isFavorite = it.hasHeart()
            val dependencies = service.dependencies!!
            dependencies.currentItem?.let { mediaItem ->
                dependencies.launch { dependencies.onToggleFavorite(mediaItem, isFavorite, false) }
            }
        }
    }
    /**
     * Same handling as the single-argument overload; extras are ignored.
     */
    override fun onSetRating(rating: RatingCompat?, extras: Bundle?) {
        rating?.let {
            val isFavorite = it.hasHeart()
            val dependencies = service.dependencies!!
            dependencies.currentItem?.let { mediaItem ->
                dependencies.launch { dependencies.onToggleFavorite(mediaItem, isFavorite, false) }
            }
        }
    }

    override fun onSeekTo(pos: Long) {
        Timber.d("MediaSessionCallback > onSeekTo()")
        service.dependencies?.let {
            // pos goes to the active player unchanged, with no clamping to the item's length.
            it.launch(DispatcherHolder.immediateMainDispatcher) {
                it.player.activePlayer.seekTo(pos)
            }
        }
    }

    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
        Timber.d("MediaSessionCallback.onCommand: $command, extras: $extras")
        FirebaseCrashlytics.getInstance().log("MediaService onCommand() begin => $command")

        // Only COMMAND_PLAY_ALARM is handled; any other command, including null, is just logged,
        // and cb is never answered.
        when (command) {
            "COMMAND_PLAY_ALARM" -> {
                val alarmPref = _COROUTINE.a.p(R.string.pref_key_alarm_radio, service.application, "0")
                // When the value read is "0", the database is skipped and kotlin.jvm.a.r()
                // supplies the radio.
                val alarmRadio = if (alarmPref == "0") {
                    kotlin.jvm.a.r()
                } else {
                    // Any other value is parsed with toLong(), which throws NumberFormatException
                    // for non-numeric text; an id with no matching row also falls back to
                    // kotlin.jvm.a.r().
                    ObfuscatedApplicationBase.instance.database.radioDao.o(alarmPref.toLong())
                        ?.let { entity -> Radio(entity, null) } ?: kotlin.jvm.a.r()
                }
                // If even the fallback is null nothing plays; otherwise the radio goes through
                // handleMappingEvent as a RadioId.
                alarmRadio?.let {
                    service.dependencies?.let { dependencies ->
                        dependencies.handleMappingEvent(RadioId(it.getId()))
                    }
                }
            }
        }
        FirebaseCrashlytics.getInstance().log("MediaService onCommand() end => $command")
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        Timber.d("MediaSessionCallback.onPlayFromMediaId: $mediaId, extras: $extras")
        FirebaseCrashlytics.getInstance().log("MediaService onPlayFromMediaId() begin => $mediaId")

        // An id MediaIdParser cannot parse ends the call here, without the closing Crashlytics
        // line.
        MediaIdParser.parse(mediaId)?.let { baseId ->
            (extras ?: Bundle()).let { bundle ->
                val statistics = bundle.getString("tordato.STATISTICS", "")
                // The volume is clamped to 0..1: 1.5 becomes 1.0, -0.2 becomes 0.0, and a missing
                // extra gives 1.0; a missing statistics string becomes empty.
                val targetVolume = bundle.getFloat("tordato.TARGET_VOLUME", 1.0f)
                    .coerceIn(0f, 1f)
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = androidx.compose.material.h0(2, 3, null) as suspend CoroutineScope.() -> Unit
                )
                // queueKey is null when there is no browserHelper; otherwise it is chosen from
                // service.currentMediaId.
                val queueKey: QueueKey? = service.browserHelper?.let { th ->
                    val navigation = service.currentMediaId
                    // Fixed navigation ids map straight to a queue, with NAV_NEAR_ME giving
                    // QueueAllStations; a null or unknown id fails both prefix checks below and
                    // gives QueueEmpty.
                    when (navigation) {
                        "NAV_FAVORITES" -> QueueFavoriteStations
                        "NAV_RECENTS" -> QueueRecentStations
                        "NAV_STATION_TOPS" -> QueueTopStations
                        "NAV_NEAR_ME" -> QueueAllStations
                        else -> {
                            when {
                                // The id is the text after the last '/':
                                // "NAV_STATION_REGION_DETAIL/42" gives RegionStationsKey(42). If
                                // that part is not a number, including when there is no '/' at
                                // all, toLong() throws NumberFormatException.
                                navigation?.startsWith("NAV_STATION_REGION_DETAIL") == true -> {
                                    navigation.splitToSequence('/').last().toLong()
                                        .let { regionId -> RegionStationsKey(regionId) }
                                }
                                navigation?.startsWith("NAV_PODCAST_EPISODES") == true -> {
                                    navigation.splitToSequence('/').last().toLong()
                                        .let { parentId -> PodcastKey(parentId) }
                                }
                                else -> QueueEmpty
                            }
                        }
                    }
                }

                // Id, queue key, statistics and volume are handed together to QueueUpdateLambda;
                // with no dependencies the request is dropped, though the end log is still
                // written.
                service.dependencies?.let {
                    it.launch {
                        QueueUpdateLambda(it, baseId, queueKey, statistics, targetVolume).invokeSuspend()
                    }
                }
                FirebaseCrashlytics.getInstance().log("MediaService onPlayFromMediaId() end => $mediaId")
            }
        }
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        Timber
                .d("MediaSessionCallback.onPlayFromSearch: query=$query extras=$extras")
        FirebaseCrashlytics.getInstance().log("MediaService onPlayFromSearch() begin => $query")

        // A null query returns before any search and skips the closing log line.
        if (query == null) {
            return
        }

        service.dependencies?.let {
            it.launch {
                withContext(Dispatchers.IO) {
                    // The local search runs on Dispatchers.IO and only its first result is
                    // considered; no result, or one without a mediaID, plays nothing.
                    val matches = (com.garlano.ituner.repositories.search.SearchRepository.instance.searchLocal(query) as List<*>).firstOrNull() as com.garlano.mytuner.dataprovider.db.objects.MediaItem?
                    matches?.mediaID?.let { mediaId ->
                        // Only a playable id (a station's or an episode's, as MediaIdParser reads them) plays.
                        if (mediaId.matches(Regex("Radio:\\d+|PodcastEpisode:\\d+/Podcast:\\d+"))) {
                            // The regex must match the whole string, so "Radio:12" passes while
                            // "Podcast:5" or "Radio:12x" does not; the `!!` on parse relies on
                            // every admitted id parsing, and handleMappingEvent is called on
                            // Dispatchers.Main.
                            withContext(Dispatchers.Main) {
                                it.handleMappingEvent(MediaIdParser.parse(mediaId)!!
                                )
                            }
                        }
                    }
                }
            }
        }

        FirebaseCrashlytics.getInstance().log("MediaService onPlayFromSearch() end => $query")
    }
}
