package com.garlano.mytuner.dataprovider.api

import com.squareup.moshi.JsonClass

/**
 * The catalogue backend's response bodies. Moshi reads each one with its generated adapter
 * (APIResponse_<Name>JsonAdapter); the wire keys and the defaults of absent keys are the ones those
 * adapters use.
 */
object APIResponse {

    @JsonClass(generateAdapter = true)
    open class BaseResponse {
        var errorCode: Int = 0
        var errorMessage: String = ""
    }

    @JsonClass(generateAdapter = true)
    class Geolocation : BaseResponse() {
        @JvmField var codes: Array<String> = emptyArray()
        @JvmField var countryCode: String? = null
        @JvmField var latitude: Double = 0.0
        @JvmField var longitude: Double = 0.0
    }

    @JsonClass(generateAdapter = true)
    class RegisterDevice : BaseResponse() {
        @JvmField var deviceToken: String? = null
    }

    /** Whether an invitation that the device sent was accepted (API.checkAppInvites). */
    class CheckAppInvites : BaseResponse() {
        @JvmField var mInviteAccepted: Boolean = false
    }

    @JsonClass(generateAdapter = true)
    class Home : BaseResponse() {
        @JvmField var tabs: List<HomeTab> = emptyList()
    }

    @JsonClass(generateAdapter = true)
    class HomeTab {
        @JvmField var key: String = ""
        @JvmField var name: String = ""
        @JvmField var tabItems: List<HomeTabItem> = emptyList()
    }

    /** One entry of a home tab: a radio id or a podcast. */
    @JsonClass(generateAdapter = true)
    class HomeTabItem {
        @JvmField var radioId: Long? = null
        @JvmField var podcast: APIPodcast? = null
    }

    @JsonClass(generateAdapter = true)
    class APIPodcast {
        @JvmField var id: Long = 0
        @JvmField var name: String = ""
        @JvmField var artistName: String = ""
        @JvmField var artworkUrl: String = ""
        @JvmField var position: Int = 0
    }

    @JsonClass(generateAdapter = true)
    class APIPodcastInfo {
        @JvmField var id: Long = 0
        @JvmField var name: String = ""
        @JvmField var description: String? = null
        @JvmField var artistName: String = ""
        @JvmField var artworkUrl: String = ""
        @JvmField var position: Int = 0
    }

    @JsonClass(generateAdapter = true)
    class APIPodcastEpisode {
        @JvmField var id: Long = 0
        @JvmField var ranking: Long = 0
        @JvmField var title: String? = null
        @JvmField var parsedDateSeconds: Long = 0
        @JvmField var mediaUrl: String? = null
        @JvmField var duration: Long = 0
        @JvmField var synopsis: String? = null
        @JvmField var hasExtendedInfo: Boolean = false
    }

    @JsonClass(generateAdapter = true)
    class PodcastInfo : BaseResponse() {
        @JvmField var podcast: APIPodcastInfo? = null
    }

    @JsonClass(generateAdapter = true)
    class PodcastEpisodes : BaseResponse() {
        @JvmField var episodes: List<APIPodcastEpisode>? = null
    }

    @JsonClass(generateAdapter = true)
    class PodcastTops : BaseResponse() {
        @JvmField var podcasts: List<APIPodcast>? = null
    }

    @JsonClass(generateAdapter = true)
    class PodcastEpisodeExtendedInfo : BaseResponse() {
        @JvmField var extendedInfo: APIExtendedInfo? = null
    }

    @JsonClass(generateAdapter = true)
    class APIExtendedInfo {
        @JvmField var chapterBreakdown: List<APIChapter>? = null
        @JvmField var contentHighlights: List<APIHighlight>? = null
        @JvmField var transcriptSegments: List<APITranscriptSegment>? = null
    }

    @JsonClass(generateAdapter = true)
    class APIChapter {
        @JvmField var title: String = ""
        @JvmField var timestamp: String = ""
    }

    @JsonClass(generateAdapter = true)
    class APIHighlight {
        @JvmField var quote: String = ""
        @JvmField var context: String = ""
        @JvmField var timestamp: String = ""
    }

    @JsonClass(generateAdapter = true)
    class APITranscriptSegment {
        @JvmField var speaker: String = ""
        @JvmField var text: String = ""
        @JvmField var start: Double = 0.0
        @JvmField var end: Double = 0.0
    }

    @JsonClass(generateAdapter = true)
    class Search : BaseResponse() {
        @JvmField var searchResults: List<SearchResult>? = null
        @JvmField var searchUuid: String? = null
    }

    /** type is "radio" or "podcast"; id is the radio's or the podcast's id. */
    @JsonClass(generateAdapter = true)
    class SearchResult {
        @JvmField var artistName: String = ""
        @JvmField var id: Long = 0
        @JvmField var artworkUrl: String = ""
        @JvmField var name: String = ""
        @JvmField var type: String = ""
    }

    @JsonClass(generateAdapter = true)
    class Metadata : BaseResponse() {
        var radiosMetadata: List<RadioMetadata>? = null
    }

    @JsonClass(generateAdapter = true)
    data class RadioMetadata(
        val radioId: Long = 0,
        val noMetadataAvailable: Boolean = false,
        val itunesSongId: Long = 0,
        val artworkUrlSmall: String = "",
        val artworkUrlLarge: String = "",
        val artistName: String = "",
        val previewUrl: String = "",
        val trackName: String = "",
        val metadata: String = ""
    ) {
        /** False when the server said it has no metadata for the radio. */
        val isValid: Boolean get() = !noMetadataAvailable
    }
}
