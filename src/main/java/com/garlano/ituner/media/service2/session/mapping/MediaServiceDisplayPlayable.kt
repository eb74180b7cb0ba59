package com.garlano.ituner.media.service2.session.mapping

data class MediaServiceDisplayPlayable(
	val mediaId: MediaId,
	val title: String,
	val subtitle: String,
	val artworkUrl: String,
)
