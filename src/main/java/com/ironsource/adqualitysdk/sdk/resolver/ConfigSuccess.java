// Written for the build: the ad quality SDK's queued media error, held by no
// source file: MediaErrorListenerWrapper sets its fields and queues it; run hands the error to the
// listener that the wrapper wraps.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public final class ConfigSuccess implements Runnable {
    public MediaErrorListenerWrapper wrapper;
    public MediaSource source;
    public MediaPlayer player;
    public int what;
    public int extra;

    @Override
    public void run() {
        wrapper.delegate.onError(source, player, what, extra);
    }
}
