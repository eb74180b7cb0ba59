package com.garlano.ituner.media.player.equalizer

/**
 * An equalizer attached to the player's audio session.
 */
interface BaseEqualizer {

    fun init(audioSession: Int)

    fun changePreset(preset: Short)

    fun release()
}
