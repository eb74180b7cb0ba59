/*
 * Switches playback to the item behind a session mapping. invokeSuspend resolves the item, lets a
 * main-thread check end early when the same item is requested again, stops whatever is playing
 * and, when a queue mode is given, rebuilds the queue of media mappings and its start index in the
 * state holder under its lock. It then records the item, stream id and volume on the coordinator,
 * tags Crashlytics with the item, and launches one of three follow-up paths depending on a
 * playability check and on whether the item is an unavailable radio.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.queue.PodcastKey
import com.garlano.ituner.media.service2.queue.QueueAllStations
import com.garlano.ituner.media.service2.queue.QueueEmpty
import com.garlano.ituner.media.service2.queue.QueueFavoriteStations
import com.garlano.ituner.media.service2.queue.QueueKey
import com.garlano.ituner.media.service2.queue.QueueRecentStations
import com.garlano.ituner.media.service2.queue.QueueTopStations
import com.garlano.ituner.media.service2.queue.RegionStationsKey
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.repositories.SessionMappingUtils
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda that switches playback to a new item: stops the current one if needed,
 * rebuilds the playback queue and hands the item over to the player.
 */
class QueueUpdateLambda(
    val playbackController: MediaPlaybackCoordinator,
    val sessionMapping: MediaId,
    val queueMode: QueueKey?,
    val mediaId: String,
    val volume: Float
) {
    suspend fun invokeSuspend() {
        // Returns without touching the player when the mapping resolves to no item.
        val sessionItem = SessionMappingUtils
            .toPodcastOrItem(sessionMapping)
            ?: return

        val currentItem = playbackController.currentItem
        // Identity here is compared by mediaID, while the queue position further down is found by
        // objectId.
        if (currentItem?.mediaID == sessionItem.mediaID) {
            // Same item requested again: the main-thread check decides whether nothing else is needed
            val handled = withContext(
                DispatcherHolder.immediateMainDispatcher,
                ResetPlayerLambda(2, playbackController)
            ) as Boolean
            if (handled) {
                return
            }
        }

        // Stopping only happens when something is current; a request with nothing playing skips
        // it.
        if (playbackController.currentItem != null) {
            playbackController.stopPlayback()
        }

        // A null queue mode leaves the existing queue and index untouched.
        if (queueMode != null) {
            val queue: List<BaseMediaItem> = when (queueMode) {
                // All stations joins both sorter lists, unwraps each entry's selectable and keeps
                // only Radio objects; favorites below use the first list alone.
                QueueAllStations -> {
                    (playbackController.repository.sorter.getTypeOneItems() + playbackController.repository.sorter.getTypeTwoItems())
                        .map { (it as UserSelectedEntity).selectable }
                        .filterIsInstance<Radio>()
                }
                QueueRecentStations -> {
                    playbackController.repository.appHolder
                        .t(200)
                }
                is RegionStationsKey -> {
                    androidx.appcompat.app.h0.p(200, queueMode.regionId)
                }
                QueueEmpty -> {
                    emptyList()
                }
                QueueFavoriteStations -> {
                    playbackController.repository.sorter
                        .getTypeOneItems()
                        .map { (it as UserSelectedEntity).selectable }
                        .filterIsInstance<Radio>()
                }
                is PodcastKey -> {
                    // A null episode list becomes an empty queue.
                    PodcastRepository.instance
                        .getPodcastEpisodes(queueMode.podcastId) as List<BaseMediaItem>?
                        ?: emptyList()
                }
                QueueTopStations -> {
                    playbackController.repository.findClosestRadios() as List<BaseMediaItem>
                }
                else -> emptyList()
            }

            // indexOfFirst gives -1 when the item is not in the queue; for example a five-item
            // queue holding the item third gives 2.
            val currentIndex = queue.indexOfFirst { it.objectId == sessionItem.objectId }
            val sessionMappings = queue.map { baseItem ->
                com.garlano.ituner.media.service2.session.mapping.MediaIdParser.parse(baseItem.mediaID)
            }

            val queueState = playbackController.stateHolder
            synchronized(queueState.c_3) {
                // An empty queue clears the stored list and sets the index to -1, so there is no
                // current position.
                if (sessionMappings.isEmpty()) {
                    synchronized(queueState.c_3) {
                        (queueState.d_3 as MutableList<MediaId?>).clear()
                        queueState.b_3 = -1
                    }
                } else {
                    (queueState.d_3 as MutableList<MediaId?>).clear()
                    (queueState.d_3 as MutableList<MediaId?>).addAll(sessionMappings)
                    // An index of -1 falls back to 0, so an item missing from a non-empty queue
                    // leaves the queue's first entry as the position.
                    queueState.b_3 =
                        if (currentIndex < 0 || currentIndex > (queueState.d_3 as List<*>).size) 0
                        else currentIndex
                }
            }
        }

        // Assigned before the checks below, which read the item back from the coordinator.
        playbackController.currentItem = sessionItem
        val currentType = sessionItem.javaClass.simpleName
        val currentName = sessionItem.title?.toString() ?: ""
        val currentId = sessionItem.objectId

        // These keys are attached to later crash reports so a crash can be tied to the item being
        // played; a null title is stored as an empty string.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("PLAYABLE_TYPE", currentType)
        crashlytics.setCustomKey("PLAYABLE_NAME", currentName)
        crashlytics.setCustomKey("PLAYABLE_ID", currentId)

        playbackController.currentStreamUrl = mediaId
        playbackController.volume = com.facebook.appevents.p_2.e(volume, 0f, 1f)
        // Clearing streamSelected ensures the new item never starts with the previous item's
        // stream.
        playbackController.streamSelected = null

        // Items that fail this check are reported and handed to a ServicePlaybackTask with 4
        // instead of being started.
        if (!com.google.internal.firebase.inappmessaging.v1.sdkserving.q.C(playbackController.currentItem)) {
            playbackController.reportPlayback(false, sessionItem)
            val isFav = playbackController.isFavorite(playbackController.currentItem)
            playbackController.launch(
                DispatcherHolder.defaultDispatcher,
                block = ServicePlaybackTask(playbackController, isFav, null, 4)
            )
            return
        }

        // Radios marked UNAVAILABLE get the same report, a task with 3, and an extra coroutine for
        // the unavailable station.
        if (sessionItem is Radio && sessionItem.entity.status == "UNAVAILABLE") {
            playbackController.reportPlayback(false, sessionItem)
            val isFav = playbackController.isFavorite(playbackController.currentItem)
            playbackController.launch(
                DispatcherHolder.defaultDispatcher,
                block = ServicePlaybackTask(playbackController, isFav, null, 3)
            )
            playbackController.launch(block = UnavailableStationLambda(playbackController, sessionItem))
            return
        }

        // Only items that pass both checks reach the normal session start.
        playbackController.launch(block = SessionStartLambda(1, playbackController))
    }
}
