/*
 * Applies an equalizer preset to the player's current audio session, creating the Equalizer on
 * first use and keeping it in the player config so later calls reuse it. A preset of -1 turns the
 * equalizer off. With no audio session, the equalizer is disabled, released and cleared from the
 * config. Any failure is reported to Crashlytics rather than thrown.
 */
package com.garlano.ituner.media.service2

import android.media.audiofx.Equalizer
import androidx.media3.common.C
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EqualizerPresetApplier(private val owner: MediaPlaybackCoordinator, private val preset: Short) {

    operator fun invoke() {
        try {
            // The !! throws when the inner player is null, and that exception ends up in the catch
            // below.
            val audioSessionId = owner.player.exoPlayer.player!!.audioSessionId.takeIf { it != C.AUDIO_SESSION_ID_UNSET }
            val customAudioProcessor = owner.player.exoPlayer.config

            if (audioSessionId != null && audioSessionId != C.AUDIO_SESSION_ID_UNSET) {
                if (customAudioProcessor.b_3 == null) {
                    customAudioProcessor.b_3 = Equalizer(0, audioSessionId).apply { setEnabled(false) }
                }
                (customAudioProcessor.b_3 as Equalizer?)?.apply {
                    if (preset == (-1).toShort()) {
                        setEnabled(false)
                    } else {
                        usePreset(preset)
                        setEnabled(true)
                    }
                }
            } else {
                (customAudioProcessor.b_3 as Equalizer?)?.apply {
                    setEnabled(false)
                    release()
                }
                customAudioProcessor.b_3 = null
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error applying Equalizer preset", e))
        }
    }
}
