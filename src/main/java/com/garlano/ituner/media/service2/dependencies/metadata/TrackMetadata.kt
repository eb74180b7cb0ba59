package com.garlano.ituner.media.service2.dependencies.metadata

import java.util.Date

/**
 * The now-playing track of a stream, from the time it started (startDate). The coordinator
 * holds it under the name [Metadata].
 */
data class TrackMetadata(
    val artist: String,
    val song: String,
    val album: String,
    val artworkUrl: String,
    val songId: Long,
    val startDate: Date,
    val streamUrl: String?,
) {
    /** The track as a stream title shows it ("artist - song"); the song history keeps it. */
    val text: String
        get() = if (artist.isEmpty()) song else if (song.isEmpty()) artist else "$artist - $song"
}

/** The coordinator's name for [TrackMetadata]. */
typealias Metadata = TrackMetadata
