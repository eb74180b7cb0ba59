/*
 * Holds the ID, title, subtitle and artwork URL shown for an item, as plain Java fields.
 */
package com.garlano.ituner.media.service2.session.mapping

data class MediaServiceDisplayPlayable(
	@JvmField val mediaId: MediaId,
	@JvmField val title: String,
	@JvmField val subtitle: String,
	@JvmField val artworkUrl: String,
)
