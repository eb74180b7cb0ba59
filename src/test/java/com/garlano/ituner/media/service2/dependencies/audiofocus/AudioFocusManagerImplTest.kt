/*
 * Requests audio focus through AudioFocusManagerImpl and takes the system listener that
 * Robolectric's audio manager recorded from that request. It then replays four focus changes into
 * that listener and checks which OnFocusListener call each becomes, in order.
 */
package com.garlano.ituner.media.service2.dependencies.audiofocus

import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AudioFocusManagerImplTest {

    @Test
    fun focusChangesReachTheListenerAsLostFocusTypes() {
        val context = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val listener = object : AudioFocusManager.OnFocusListener {
            override fun onFocusGained() {
                events += "gained"
            }

            override fun onFocusLost(type: AudioFocusManager.LostFocusType) {
                events += type.name
            }
        }

        // The request must be granted. The shadow records it as lastAudioFocusRequest, which the
        // rest of the test reads.
        assertTrue(AudioFocusManagerImpl(context).requestFocus(listener))

        val audioManager = context.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager
        val systemListener = shadowOf(audioManager).lastAudioFocusRequest.listener
        // Expected mapping, in order: LOSS_TRANSIENT to SHORT, LOSS_TRANSIENT_CAN_DUCK to
        // SHORT_CAN_DUCK, GAIN to onFocusGained, LOSS to PERMANENT.
        for (change in listOf(
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_LOSS,
        )) {
            systemListener.onAudioFocusChange(change)
        }
        // Runs any callbacks the manager posted to the main looper instead of calling them
        // directly.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("SHORT", "SHORT_CAN_DUCK", "gained", "PERMANENT"), events)
    }
}
