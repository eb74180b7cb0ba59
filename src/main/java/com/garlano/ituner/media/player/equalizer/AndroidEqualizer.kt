/*
 * Wraps a platform Equalizer on one audio session: init creates it and applies the stored preset,
 * changePreset switches it, and release frees it.
 */
package com.garlano.ituner.media.player.equalizer

import android.media.audiofx.Equalizer
import com.garlano.ituner.preference.Preferences
import com.garlano.itunerlib.R
import com.crashlytics.android.Crashlytics

class AndroidEqualizer : BaseEqualizer {

    private var equalizer: Equalizer? = null

    override fun init(audioSession: Int) {
        try {
            assert(equalizer == null)
            equalizer = Equalizer(0, audioSession)
            changePreset(getEqualizerPreset())

        } catch (e: Exception) {
            // Any failure is only logged, so playback goes on without the effect.
            Crashlytics.logException(e)
        }

    }

    override fun changePreset(preset: Short) {
        // Does nothing before init or after release.
        val equalizer = equalizer ?: return
        // A preset of -1 means off, so the effect is disabled instead of given a preset.
        if (preset != (-1).toShort()) {
            equalizer.usePreset(preset)
            equalizer.setEnabled(true)
        } else {
            equalizer.setEnabled(false)
        }
    }

    override fun release() {
        equalizer?.setEnabled(false)
        equalizer?.release()
        equalizer = null
    }

    private fun getEqualizerPreset() : Short {
        // With no stored value, the default -1 keeps the equalizer off; a non-numeric value makes
        // toShort throw, which init catches.
        val eqPresetString: String = Preferences.getStringSetting(R.string.pref_key_eq, "-1")!!
        return eqPresetString.toShort()
    }
}
