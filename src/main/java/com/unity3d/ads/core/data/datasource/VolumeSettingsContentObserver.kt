/*
 * Turns content-change callbacks into volume and mute events. Each callback reads the music-stream
 * volume and ringer mode and compares them with the shared Ref holders. It updates a holder and
 * sends an event only when that value differs.
 */
package com.unity3d.ads.core.data.datasource

import android.database.ContentObserver
import android.media.AudioManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class VolumeSettingsContentObserver(
    private val dataSource: AndroidDynamicDeviceInfoDataSource,
    private val currentVolume: Ref.DoubleRef,
    private val producerScope: ProducerScope<VolumeSettingsChange>,
    private val currentRingerMode: Ref.IntRef,
) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        dataSource.getStreamVolume(AudioManager.STREAM_MUSIC).let { newVolume ->
            if (newVolume != currentVolume.element) {
                currentVolume.element = newVolume
                producerScope.trySendBlocking(
                    VolumeSettingsChange.VolumeChange(newVolume)
                )
            }
        }

        dataSource.getRingerMode().let { newRingerMode ->
            if (newRingerMode != currentRingerMode.element) {
                currentRingerMode.element = newRingerMode
                // Mute is true only for RINGER_MODE_SILENT, so switching to vibrate reports not
                // muted.
                producerScope.trySendBlocking(
                    VolumeSettingsChange.MuteChange(newRingerMode == AudioManager.RINGER_MODE_SILENT)
                )
            }
        }
    }
}
