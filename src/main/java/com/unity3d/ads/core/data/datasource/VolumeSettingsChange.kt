package com.unity3d.ads.core.data.datasource

/**
 * A change of the device's sound settings that VolumeSettingsContentObserver sends: the music
 * volume, or whether the ringer is silent.
 */
sealed class VolumeSettingsChange {
    data class VolumeChange(val volume: Double) : VolumeSettingsChange()

    data class MuteChange(val isMuted: Boolean) : VolumeSettingsChange()
}
