package com.garlano.mytuner.dataprovider.db.objects

import java.util.Date

/**
 * One stream address of a playable (a station's stream row, or an episode's media address), with
 * what the player learnt while playing it: when it began, whether and when it sounded, whether it
 * carried metadata. A stream that began and never sounded failed.
 */
class StreamWrapper(val id: Long, val url: UrlWrapper) {
    constructor(url: UrlWrapper) : this(0L, url)

    var startDate: Date? = null

    /** The addresses the media service's stream choice still has to try for this stream: its url. */
    val streams: java.util.Queue<UrlWrapper> = java.util.LinkedList(listOf(url))
    var playDate: Date? = null
    var hasMetadata: Boolean = false
    private var played = false

    fun setStartDateToNow() {
        startDate = Date()
    }

    fun setPlayDateToNow() {
        playDate = Date()
    }

    fun setDidPlay(didPlay: Boolean) {
        played = didPlay
    }

    fun didPlay(): Boolean = played

    fun didFail(): Boolean = startDate != null && !played

    override fun toString(): String = "StreamWrapper(id=$id, url=${url.url})"
}

/** The name part of the code gives [StreamWrapper]. */
typealias RadioStream = StreamWrapper
