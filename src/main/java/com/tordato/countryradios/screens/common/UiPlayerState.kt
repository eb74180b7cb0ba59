package com.tordato.countryradios.screens.common

import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId

/**
 * Minimal representation of what the UI wants to render from the player.
 */
data class UiPlayerState(
  @JvmField val isPlaying: Boolean,
  @JvmField val currentPlayable: MediaId?
) {
  /** The playable as the media service's id: the name the other version's results page reads. */
  val mediaPlayableItem: MediaServiceMediaId? get() = currentPlayable as? MediaServiceMediaId
}
