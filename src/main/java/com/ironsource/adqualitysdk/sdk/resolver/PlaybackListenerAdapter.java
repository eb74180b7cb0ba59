/*
 * Wraps a MediaPlayerListener so that each onPlayerReady call is not handled on the spot: its
 * state, player and this adapter are packed into an EventMessage built with 13 and queued on
 * TaskQueue.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public final class PlaybackListenerAdapter implements MediaPlayerListener {
    public final MediaPlayerListener delegate;

    public PlaybackListenerAdapter(MediaPlayerListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPlayerReady(PlaybackState state, MediaPlayer player) {
        EventMessage event = new EventMessage(13);
        event.listener = this;
        event.state = state;
        event.player = player;
        TaskQueue.enqueue(event);
    }
}
