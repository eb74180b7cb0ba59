/*
 * Callback through which a MediaPlayer is handed over together with its PlaybackState when the
 * player is ready.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public interface MediaPlayerListener {

    void onPlayerReady(PlaybackState playbackState, MediaPlayer player);
}
