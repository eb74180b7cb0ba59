package com.tordato.countryradios.screens.common

import com.garlano.ituner.media.service2.session.mapping.MediaId

/**
 * Minimal representation of what the UI wants to render from the player.
 */
data class UiPlayerState(
  @JvmField val isPlaying: Boolean,
  @JvmField val currentPlayable: MediaId?
)
