/*
 * Describes a playable item: display text and artwork, whether it is seekable, duration in
 * milliseconds and an optional session track.
 */
package com.garlano.ituner.media.service2.session.mapping

import com.garlano.ituner.media.service2.session.SessionTrack

data class MediaServicePlayable(
	val mediaId: MediaId,
	val title: String,
	val subtitle: String,
	val artworkUrl: String,
	val isSeekable: Boolean,
	val durationMs: Long,
	val metadata: SessionTrack?,
)
