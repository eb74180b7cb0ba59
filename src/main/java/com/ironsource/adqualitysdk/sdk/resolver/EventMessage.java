// Written for the build: the ad quality SDK's queued media event, held by no
// source file. Its callers set the fields of their kind and queue it; run hands the event to the
// listener that the forwarder wraps: kind 12 a media listener's (MediaEventForwarder), kind 13 a
// media player listener's (PlaybackListenerAdapter).
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public final class EventMessage implements Runnable {
    public final int kind;
    public MediaEventForwarder source;
    public MediaErrorInfo error;
    public PlaybackListenerAdapter listener;
    public PlaybackState state;
    public MediaPlayer player;

    public EventMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            source.delegate.onMediaReady(error, player);
        } else {
            listener.delegate.onPlayerReady(state, player);
        }
    }
}
