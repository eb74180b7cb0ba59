/*
 * Posted by the bridge to the main thread, it passes one reported video duration, unchanged, to
 * each listener registered on the player. A listener added while run is iterating may or may not
 * be reached, since the set is backed by a ConcurrentHashMap.
 */
package com.obrazo.sdk.shortformvideo.player;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.Iterator;

public final class VideoDurationRunnable implements Runnable {
    public final ShortFormVideoPlayerBridge bridge;
    public final double duration;

    public VideoDurationRunnable(ShortFormVideoPlayerBridge bridge, double duration) {
        this.bridge = bridge;
        this.duration = duration;
    }

    @Override
    public final void run() {
        WebViewShortFormVideoPlayer player = bridge.player;
        Iterator<ShortFormVideoPlayerListener> iterator = player.getListeners().iterator();

        while(iterator.hasNext()) {
            ShortFormVideoPlayerListener listener = iterator.next();
            listener.onVideoDuration(duration);
        }

    }
}
