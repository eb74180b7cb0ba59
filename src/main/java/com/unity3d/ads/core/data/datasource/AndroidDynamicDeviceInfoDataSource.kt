package com.unity3d.ads.core.data.datasource

import android.content.Context
import android.media.AudioManager

/**
 * The device's sound settings as Unity Ads reads them, written from VolumeSettingsContentObserver:
 * a stream's volume and the ringer mode, from the system's audio service (-1 where it has none).
 */
class AndroidDynamicDeviceInfoDataSource(private val context: Context) {
    private val audioManager: AudioManager?
        get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    fun getStreamVolume(streamType: Int): Double = audioManager?.getStreamVolume(streamType)?.toDouble() ?: -1.0

    fun getRingerMode(): Int = audioManager?.ringerMode ?: -1
}
