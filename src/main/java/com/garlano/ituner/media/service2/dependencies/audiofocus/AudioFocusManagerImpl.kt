/*
 * Requests and releases full audio focus for music playback through AudioManagerCompat and turns
 * focus changes into OnFocusListener calls. requestFocus builds a new request on every call and
 * stores it. It returns true only when the system grants focus immediately. abandonFocus releases
 * the most recently stored request. Gain maps to onFocusGained, and the three kinds of loss map to
 * PERMANENT, SHORT and SHORT_CAN_DUCK.
 */
package com.garlano.ituner.media.service2.dependencies.audiofocus

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import com.garlano.ituner.media.service2.dependencies.audiofocus.AudioFocusManager.LostFocusType
import com.garlano.ituner.media.service2.dependencies.audiofocus.AudioFocusManager.OnFocusListener

import timber.log.Timber

class AudioFocusManagerImpl(context: Context) : AudioFocusManager {

    private val audioManager: AudioManager?
    private var focusRequest: AudioFocusRequestCompat? = null

    init {
        // The cast allows null, but requestFocus and abandonFocus both use !!, so they throw if
        // the service was unavailable.
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    override fun requestFocus(listener: OnFocusListener): Boolean {
        Timber.d("requested focus")

        val audioAttributes = AudioAttributesCompat.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()

        val request = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(buildListener(listener))
            .setAudioAttributes(audioAttributes)
            .build()

        // Stored before the system is asked, so abandonFocus can release it even if it was not
        // granted.
        focusRequest = request
        // Any result other than an immediate grant, including a delayed grant, returns false.
        return AudioManagerCompat.requestAudioFocus(audioManager!!, request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun abandonFocus() {
        Timber.d("abandoned focus")
        // Does nothing before the first request. The stored request is not cleared, so calling
        // again passes the same request again.
        focusRequest?.let { request ->
            AudioManagerCompat.abandonAudioFocusRequest(audioManager!!, request)
        }
    }

    private fun buildListener(listener: OnFocusListener): OnAudioFocusChangeListener {
        return OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Timber.d("on focus gained")
                    listener.onFocusGained()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Timber.d("on focus lost (permanent)")
                    listener.onFocusLost(LostFocusType.PERMANENT)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Timber.d("on focus lost (transient)")
                    listener.onFocusLost(LostFocusType.SHORT)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Timber.d("on focus lost (duck)")
                    listener.onFocusLost(LostFocusType.SHORT_CAN_DUCK)
                }
            }
        }
    }
}
