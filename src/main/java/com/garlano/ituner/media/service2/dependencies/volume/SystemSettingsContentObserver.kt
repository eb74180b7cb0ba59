/*
 * Reacts to content change notifications by re-reading the music stream volume. When the value
 * differs from the last one seen, it tells the listener the new level as a fraction of the stream
 * maximum and whether it rose.
 */
package com.garlano.ituner.media.service2.dependencies.volume

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class SystemSettingsContentObserver(
    handler: Handler,
    application: Application,
    private val listener: VolumeListener,
) : ContentObserver(handler) {

    private val audioManager by lazy { application.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Both initialisers run at construction and force the lazy audioManager then. The maximum is
     * never re-read.
     */
    private val maxVolume: Float = getMaxVolume().toFloat()
    private var currentVolume: Int = getVolume()

    override fun onChange(selfChange: Boolean) {
        val newVolume = getVolume()

        // Notifications can arrive without a volume change, and this comparison filters those out.
        // For example, with a maximum of 15, a move from 6 to 9 reports 0.6 and increased=true.
        if (newVolume != currentVolume) {
            val increased = newVolume > currentVolume
            listener.onVolumeChanged(
                normalizedVolume = newVolume / maxVolume,
                increased = increased,
            )

            currentVolume = newVolume
        }
    }

    private fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    private fun getVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    interface VolumeListener {
        fun onVolumeChanged(normalizedVolume: Float, increased: Boolean)
    }
}
