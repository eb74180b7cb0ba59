/*
 * Encodes radio and podcast-episode ids as prefixed strings for the media session and parses such
 * strings back. Each subclass builds its own string in toMediaSessionId; toKey and equalsMediaId
 * reuse that string, and fromMediaId reverses it by prefix.
 */
package com.garlano.ituner.media.service2.session.mapping

sealed class MediaServiceMediaId : MediaId {
    abstract fun toMediaSessionId(): String

    override fun toKey(): String = toMediaSessionId()
    /**
     * Compares against the encoded string, so a null mediaId is never equal.
     */
    fun equalsMediaId(mediaId: String?) = this.toMediaSessionId() == mediaId

    data class PodcastEpisodeId(val episodeId: Long, val podcastId: Long): MediaServiceMediaId() {
        /**
         * Episode 42 of podcast 7 encodes as "PodcastEpisode:42/Podcast:7".
         */
        override fun toMediaSessionId(): String = "$MEDIA_TYPE_PODCAST_EPISODE$episodeId/$MEDIA_TYPE_PODCAST$podcastId"
    }

    data class RadioId(val radioId: Long): MediaServiceMediaId() {
        /**
         * Radio 5 encodes as "Radio:5".
         */
        override fun toMediaSessionId(): String = "$MEDIA_TYPE_RADIO$radioId"
    }

    companion object {
        private const val MEDIA_TYPE_PODCAST = "Podcast:"
        private const val MEDIA_TYPE_PODCAST_EPISODE = "PodcastEpisode:"
        private const val MEDIA_TYPE_RADIO = "Radio:"

        @JvmStatic
        fun fromMediaId(mediaId: String?): MediaServiceMediaId? {
            if (mediaId == null) {
                return null
            }

            return when {
                // "Radio:abc" has a non-numeric id, so toLongOrNull gives null, and so does the
                // result.
                mediaId.startsWith(MEDIA_TYPE_RADIO) -> {
                    val id = mediaId
                        .substringAfter(MEDIA_TYPE_RADIO)
                        .toLongOrNull()

                    if (id != null) RadioId(id) else null
                }
                mediaId.startsWith(MEDIA_TYPE_PODCAST_EPISODE) -> {
                    // "PodcastEpisode:42/Podcast:7" splits into two parts, giving episode 42 and
                    // podcast 7; if the text after either prefix is not a number, the result is
                    // null.
                    val episodeAndPodcastParts = mediaId.split('/')
                    val episodeDataPart = episodeAndPodcastParts[0]
                    val podcastDataPart = episodeAndPodcastParts[1]

                    val episodeId = episodeDataPart
                        .substringAfter(MEDIA_TYPE_PODCAST_EPISODE)
                        .toLongOrNull()
                    val podcastId = podcastDataPart
                        .substringAfter(MEDIA_TYPE_PODCAST)
                        .toLongOrNull()

                    if (episodeId != null && podcastId != null) PodcastEpisodeId(episodeId, podcastId) else null
                }
                else -> null
            }
        }
    }
}
