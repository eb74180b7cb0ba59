/*
 * Holds one podcast episode as an immutable EventBase value; durationSeconds counts seconds,
 * publishedMs milliseconds, and mediaId's field is transient.
 */
package com.garlano.mytunerlib.library.podcast

import com.garlano.mytunerlib.download.EventBase

data class Episode(
    @Transient override val mediaId: String,
    val showName: String?,
    val author: String?,
    val episodeNumber: Int?,
    val durationSeconds: Long,
    val publishedMs: Long,
    val isExplicit: Boolean,
    val description: String?,
    val audioUrl: String,
    val seasonNumber: Int?,
) : EventBase()
