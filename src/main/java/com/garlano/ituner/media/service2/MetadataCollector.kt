package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.dependencies.metadata.TrackMetadata
import com.garlano.ituner.media.service2.session.SessionTrack
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The coordinator's metadata collector (selector 2): while the coordinator accepts metadata, each
 * metadata value the metadata flow yields becomes the current one, goes into the song history and
 * is shown in the session with the player's state.
 */
class MetadataCollector(
    val coordinator: MediaPlaybackCoordinator,
    completion: Continuation<*>?,
    val selector: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val metadata = value as TrackMetadata
        if (!coordinator.acceptingMetadata.get()) return
        coordinator.currentMetadata = metadata
        coordinator.saveMetadataHistory(metadata, false)
        val sessionTrack = SessionTrack(metadata.artist, metadata.song, metadata.album, metadata.artworkUrl)
        val isFavorite = coordinator.isFavorite(coordinator.currentItem)
        coordinator.launch(
            DispatcherHolder.immediateMainDispatcher,
            block = StationChangeLambda1(coordinator, isFavorite, sessionTrack),
        )
    }
}
