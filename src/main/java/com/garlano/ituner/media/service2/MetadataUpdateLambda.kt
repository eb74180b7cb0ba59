/*
 * Builds the suspend lambdas that MediaPlaybackCoordinator launches when it resets playback or
 * receives stream metadata. Both reset lambdas stop playback through resetPlayback(true), clear
 * the coordinator's state and pending playback, and then hand follow-up work to other lambdas on
 * the main dispatchers. The favorite flag is read first and passed along by value. Metadata is
 * handled only while the acceptingMetadata flag is set. It is stored, saved to history, logged,
 * and then sent to the session through StationChangeLambda1.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.dependencies.metadata.TrackMetadata
import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.mytuner.dataprovider.db.objects.RadioStream
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/** Resets the coordinator and pauses the current item. */
internal fun ResetAndPauseLambda(
    controller: MediaPlaybackCoordinator,
): suspend CoroutineScope.() -> Unit = {
    controller.resetPlayback(true)
    controller.resetState()
    controller.pendingPlayback = null
    val station = controller.currentItem
    val isFavorite = controller.isFavorite(station)
    launch(
        DispatcherHolder.immediateMainDispatcher,
        block = PausePlaybackLambda(controller, station, isFavorite),
    )
}

/** Resets the coordinator, drops the last session track and refreshes the session. */
internal fun ResetSessionLambda(
    controller: MediaPlaybackCoordinator,
): suspend CoroutineScope.() -> Unit = {
    controller.resetPlayback(true)
    controller.resetState()
    controller.lastSessionTrack = null
    controller.pendingPlayback = null
    launch(DispatcherHolder.immediateMainDispatcher, block = ClearSessionLambda(controller))
    val isFavorite = controller.isFavorite(controller.currentItem)
    launch(DispatcherHolder.mainDispatcher, block = FavoriteStateLambda(controller, isFavorite))
}

/** Publishes newly received stream metadata while the coordinator accepts it. */
internal fun MetadataUpdateLambda1(
    controller: MediaPlaybackCoordinator,
): suspend (TrackMetadata) -> Unit = { metadata ->
    val acceptingMetadata = controller.acceptingMetadata
    if (acceptingMetadata.get()) {
        // The flag is checked before any of this. When it is off, the metadata is dropped without
        // being stored, saved or published.
        controller.currentMetadata = metadata
        val artist = metadata.artist
        val song = metadata.song
        // Both fields must be non-empty to mark the stream as having metadata. Metadata with an
        // empty artist or song is still stored, saved and published below.
        if (artist.isNotEmpty() && song.isNotEmpty()) {
            val streamHolder = controller.currentStreamHolder
            Timber.d("Metadata found for ${streamHolder.b_3}: ${streamHolder.d_3}")
            (streamHolder.d_3 as RadioStream?)?.hasMetadata = true
        }
        // This runs for every accepted metadata, not only the ones that marked the stream.
        controller.saveMetadataHistory(metadata, false)
        val sessionTrack = SessionTrack(artist, song, metadata.album, metadata.artworkUrl)
        // acceptingMetadata is read again here, so the log shows the flag at logging time, which
        // can differ from the earlier check.
        FirebaseCrashlytics.getInstance().log(
            "sendMetadataToView()   playable=${controller.currentItem?.getMediaID()}  " +
                "accept=${acceptingMetadata.get()}  " +
                "metadata=(source=${metadata.source}, artist=$artist, song=$song)"
        )
        val isFav = controller.isFavorite(controller.currentItem)
        // The lambda has no CoroutineScope receiver, so it launches on the coordinator itself.
        // StationChangeLambda1 samples the player state and then posts it with sessionTrack on the
        // main dispatcher.
        controller.launch(
            DispatcherHolder.immediateMainDispatcher,
            block = StationChangeLambda1(controller, isFav, sessionTrack),
        )
    }
}
