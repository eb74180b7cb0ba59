/*
 * Reacts to content-change callbacks by rereading the music stream volume. When the volume differs
 * from the last reading, it sends the direction and the new level, as a fraction of the maximum,
 * to the media service's coordinator. The AudioManager comes through volumeLazy, built from
 * VolumeServiceFactory kind 0. The last reading is kept between callbacks, so notifications that
 * bring no real change are ignored.
 */
package com.garlano.ituner.media.service2.dependencies.volume;

import android.app.Application;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.garlano.ituner.media.service2.MediaPlaybackCoordinator;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.MediaServiceConnection;
import com.garlano.ituner.media.service2.VolumeChangedHandler;

import kotlin.s;

import kotlinx.coroutines.e0;

public final class VolumeObserver extends ContentObserver {
    public final s volumeLazy;
    public final MediaServiceConnection mediaService;
    public final float maxVolume;
    public int lastVolume;

    public VolumeObserver(Handler handler,
                          Application application,
                          MediaServiceConnection mediaService) {
        super(handler);
        this.mediaService = mediaService;
        VolumeServiceFactory factory = new VolumeServiceFactory(application, 0);
        this.volumeLazy = new s(factory);
        // Seeds the comparison, so the first onChange reports only a change from the volume at
        // construction time.
        this.lastVolume = ((AudioManager) volumeLazy.getValue()).getStreamVolume(AudioManager.STREAM_MUSIC);
        // Stored as a float so the division in onChange is done in floating point rather than
        // integer arithmetic.
        this.maxVolume = (float) ((AudioManager) volumeLazy.getValue()).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final void onChange(boolean selfChange) {
        int currentVolume = ((AudioManager) volumeLazy.getValue()).getStreamVolume(AudioManager.STREAM_MUSIC);
        // Equal readings return without any dispatch and without touching lastVolume.
        if (currentVolume != lastVolume) {
            boolean isIncreasing = currentVolume > lastVolume;
            // For example, rising from 5 to 6 with a maximum of 15 gives isIncreasing true and
            // 6/15 = 0.4.
            float currentVolumePct = (float) currentVolume / maxVolume;

            MediaService2 service = (MediaService2) this.mediaService.target;
            MediaPlaybackCoordinator mediaDependencies = service.dependencies;
            // Without dependencies no event is sent, yet lastVolume is still updated below, so
            // that change is never reported later.
            if (mediaDependencies != null) {
                e0.D(mediaDependencies, null, null, new VolumeChangedHandler(mediaDependencies, isIncreasing, currentVolumePct, null), 3);
            }

            // Updated after the dispatch, so the next callback compares against this reading.
            lastVolume = currentVolume;
        }
    }

}
