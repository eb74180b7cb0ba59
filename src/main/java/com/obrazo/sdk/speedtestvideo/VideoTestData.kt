package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/**
 * All data associated with an individual test asset.
 */
data class VideoTestData(
    /**
     * The asset URL the result is associated with.
     */
    val assetUrl: AssetUrl,

    /**
     * The colo the request was served from.
     */
    var colo: String? = null,

    /**
     * The time the search for the hostname started.
     */
    var dnsLookupStartTimeMs: Long = 0,

    /**
     * The time it took to complete the hostname lookup (in milliseconds).
     */
    var dnsLookupTimeMs: Long = 0,

    /**
     * The IP address for the hostname.
     */
    var hostAddress: String? = null,

    /**
     * Start time of the test, in milliseconds.
     */
    var startTimeMs: Long = 0,

    /**
     * End time of the test, in milliseconds.
     */
    var endTimeMs: Long = 0,

    /**
     * The time the first frame of playback was observed, in milliseconds.
     */
    var firstFrameMs: Long? = null,

    /**
     * The total elapsed time of the test, in milliseconds.
     */
    var elapsedTimeMs: Long? = null,

    /**
     * The elapsed time to when the first frame of playback was observed, in milliseconds.
     */
    var timeToFirstFrameMs: Long? = null,

    /**
     * The starting bitrate of playback.
     */
    var startBitrate: Int = 0,

    /**
     * The starting rendition played back.
     */
    var startRendition: String = "",

    /**
     * The ending bitrate of playback.
     */
    var endBitrate: Int = 0,

    /**
     * The ending rendition played back.
     */
    var endRendition: String = "",

    /**
     * The number of times the rendition changed while the video was playing back.
     */
    var renditionShifts: Int = 0,

    /**
     * The mean bitrate over the test duration.
     */
    var meanBitrate: Int? = 0,

    /**
     * The expected maximum rendition bitrate.
     */
    var expectedMaxRenditionBitrate: Int = 0,

    /**
     * The times for each rendition during the test.
     */
    val renditionTimeTotals: LinkedHashMap<Int, Long> = LinkedHashMap<Int, Long>(),

    /**
     * The total time spent during stalls, in milliseconds.
     */
    var stallMs: Long = 0,

    /**
     * The ratio of stall time during the test.
     */
    var stallRatio: Float? = null,

    /**
     * The percentage of stalls during the test.
     */
    var stallPercentage: Float? = null,

    /**
     * The player's resolution in pixels high.
     */
    var playerResolutionHeight: Int = 0,

    /**
     * The player's resolution in pixels wide.
     */
    var playerResolutionWidth: Int = 0,

    /**
     * The maximum rendition played back during playback.
     * Not necessarily the rendition played back for the longest period of time.
     */
    var maximumRendition: String = "",

    /**
     * The maximum bitrate of rendition played back during playback.
     */
    var maximumRenditionBitrate: Int = 0,

    /**
     * The most frequently played rendition.
     */
    var mostCommonRendition: String = "",

    /**
     * The bitrate of the most frequently played rendition.
     */
    var mostCommonRenditionBitrate: Int = 0,

    /**
     * Set if the test timed out.
     */
    var timeout: Timeout? = null,

    /**
     * A list of player events reported by the player.
     */
    val playerEvents: ArrayList<Pair<Long, VideoPlayerListenerEvent>> = ArrayList(),

    /**
     * A list of suite events reported by the test suite.
     */
    var testSuiteEvents: ArrayList<Any> = ArrayList<Any>(),

    /**
     * The mean indicated bitrate during playback.
     */
    var meanIndicatedBitrate: Int = 0,
)
