/*
 * Runs start-of-session work for the coordinator's current item, with caseIndex choosing between
 * two paths. Case 0 either launches the state push from ResetPlayerLambda case 0 when there is no
 * item, or advances a Radio or follows a PodcastEpisode mapping. Any other index starts playback:
 * it requests audio focus if not held and logs radio plays. On the first start it rebuilds the
 * stream selector from the item's children and loads a stream; on later starts it hands the item
 * to ItemChangeLambda.
 */
package com.garlano.ituner.media.service2

import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.garlano.ituner.managers.analytics.events.StationPlayedEvent
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityLambda
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import java.time.Instant
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspend events executed when a playback session starts.
 */
class SessionStartLambda(
    private val caseIndex: Int,
    private val owner: MediaPlaybackCoordinator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Without an item, only the state push is launched, and P and the type handling
                // below are skipped.
                if (owner.currentItem == null) {
                    scope.launch(DispatcherHolder.mainDispatcher) {
                        ResetPlayerLambda(0, owner)(this)
                    }
                    return
                }
                owner.playbackController.P()
                // Only Radio and PodcastEpisode are handled; any other item type gets the P call
                // and nothing more.
                when (owner.currentItem) {
                    is Radio -> {
                        owner.onPlayerStopped()
                        owner.loadNextStream()
                    }
                    is PodcastEpisode -> {
                        val mapping = owner.stateHolder.I()
                        if (mapping != null) {
                            owner.handleMappingEvent(mapping)
                        } else {
                            owner.finishPlaybackSession()
                        }
                    }
                }
            }
            else -> {
                val item = owner.currentItem
                // When q.C returns false for the item, playback is reported with false and
                // FavoriteStateLambda with index 4 is launched in place of a start.
                if (!com.google.internal.firebase.inappmessaging.v1.sdkserving.q.C(item)) {
                    owner.reportPlayback(false, item)
                    val fav = owner.isFavorite(owner.currentItem)
                    owner.launch(
                        DispatcherHolder.mainDispatcher,
                        block = FavoriteStateLambda(owner, fav, null, 4),
                    )
                    return
                }
                if (item == null) return
                CoroutineScope(Dispatchers.IO).launch(
                    block = ReachabilityLambda(owner.connectivityState, null, 3) as suspend CoroutineScope.() -> Unit,
                )
                val tracker = owner.progressTracker
                tracker.b_3 = false
                tracker.c = 0
                // Audio focus is only requested while it is not held yet
                if (!owner.audioFocusGranted) {
                    val focusHolder = owner.audioFocusHolder
                    val attributes = AudioAttributesCompat.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                    val request = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener(androidx.media3.exoplayer.c(tracker, 1))
                        .build()
                    focusHolder.c_3 = request
                    // The flag becomes true only on AUDIOFOCUS_REQUEST_GRANTED; a failed or
                    // delayed result leaves it false, so the next start asks for focus again.
                    owner.audioFocusGranted = AudioManagerCompat.requestAudioFocus(
                        focusHolder.b_3 as AudioManager,
                        request,
                    ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                }
                val fav = owner.isFavorite(item)
                val isRadio = item is Radio
                if (isRadio) {
                    // A StationPlayedEvent is sent on every start of a Radio, including starts
                    // where playStartTime is already set.
                    owner.analytics.dispatchEvent(StationPlayedEvent((item as Radio).getId()))
                }
                // A null playStartTime marks the first start: the time is recorded and the
                // selector is rebuilt. Otherwise the item goes to ItemChangeLambda on the
                // immediate main dispatcher.
                if (owner.playStartTime == null) {
                    scope.launch(
                        DispatcherHolder.mainDispatcher,
                        block = FavoriteStateLambda(owner, fav, null, 2),
                    )
                    owner.playStartTime = Instant.now()
                    val selector = owner.streamSelector
                    val children = item.getChildren()
                    // Both the selector and its lock are held, so code synchronizing on either
                    // sees the reset as one step. For example, three children become a
                    // three-element groupQueue with no current group and no pending or retry URLs.
                    synchronized(selector) {
                        synchronized(selector.lock) {
                            selector.groupQueue = LinkedList(children)
                            selector.started = false
                            selector.currentGroup = null
                            selector.pendingUrls = null
                            selector.retryUrls = null
                        }
                    }
                    owner.loadNextStream()
                } else {
                    val favorite = owner.isFavorite(item)
                    owner.launch(
                        DispatcherHolder.immediateMainDispatcher,
                        block = ItemChangeLambda(isRadio, owner, item, favorite, null),
                    )
                }
            }
        }
    }
}
