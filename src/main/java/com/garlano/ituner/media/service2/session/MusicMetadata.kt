package com.garlano.ituner.media.service2.session

/**
 * The song a stream is playing, as the media session hands it to the screens. Each part may be
 * missing.
 */
data class MusicMetadata(
    val artist: String?,
    val song: String?,
    val albumCoverUrl: String?,
    val rawMetadata: String?,
) {
    /** "artist - song" from the parts there are, null when neither is. */
    val displayString: String?
        get() = listOfNotNull(artist, song).filter { it.isNotBlank() }.joinToString(" - ").ifEmpty { null }

    /** No part of a song at all. */
    fun isEmpty(): Boolean = listOf(artist, song, albumCoverUrl, rawMetadata).all { it.isNullOrBlank() }
}
