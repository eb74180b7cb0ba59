/*
 * Receives playback updates. The state parameter is declared non-null, but metadata may be null,
 * so implementations must handle it.
 */
package com.garlano.ituner.media.service2.connection;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaybackListener {
    public void onPlaybackStateChanged(@NotNull PlaybackStateCompat playbackStateCompat);

    public void onMetadataChanged(@Nullable MediaMetadataCompat mediaMetadataCompat);
}
