package com.garlano.mytunercustomplayer.equalizer

/** The player's equalizer under the name the player module gives it. */
typealias AbstractEqualizer = com.garlano.ituner.media.player.equalizer.BaseEqualizer
