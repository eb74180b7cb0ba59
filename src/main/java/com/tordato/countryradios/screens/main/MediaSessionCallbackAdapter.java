/*
 * PlaybackListener whose metadata and playback-state callbacks are both empty, so changes
 * delivered to it cause no effect.
 */
package com.tordato.countryradios.screens.main;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.garlano.ituner.media.service2.connection.PlaybackListener;

public final class MediaSessionCallbackAdapter implements PlaybackListener {

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
    }
}
