/*
 * Holds one track metadata lookup result, whose identity is only its artist and song.
 * emptyResponse leaves the text fields empty and the song id 0, and keeps only the country code,
 * date and debug source.
 */
package com.garlano.ituner.media.service2.dependencies.metadata

import java.util.Date

class MetadataResponse(
    val artist: String,
    val song: String,
    val albumCoverUrl: String,
    val rawMetadata: String,
    val itunesSongId: Long,
    val itunesPreviewStream: String,
    val countryCode: String,
    val requestDate: Date,
    val debugSource: String
) {
    /**
     * Cover URL, raw metadata, ids, country, date and source are ignored, so two lookups of the
     * same track compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MetadataResponse) return false

        return artist == other.artist &&
                song == other.song
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal responses share a hash.
        var result = artist.hashCode()
        result = 31 * result + song.hashCode()
        return result
    }

    /**
     * True if either field is empty, so a response with an artist but no song counts as empty.
     */
    fun isEmpty(): Boolean = artist.isEmpty() || song.isEmpty()

    companion object {
        @JvmStatic
        fun emptyResponse(
            countryCode: String,
            requestDate: Date,
            debugSource: String
        ) = MetadataResponse(
            "", "", "", "", 0,
            "", countryCode, requestDate, debugSource
        )
    }
}
