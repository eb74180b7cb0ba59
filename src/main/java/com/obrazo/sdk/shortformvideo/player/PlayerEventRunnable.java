/*
 * Carries one player event to whatever thread runs it, then hands it to each listener the bridge's
 * player returns. The constructor used sets the mode: the bridge alone gives ready, an added
 * double gives current second, and an added String gives error. Listeners are fetched when run
 * executes, not at construction.
 */
package com.obrazo.sdk.shortformvideo.player;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.Iterator;

public final class PlayerEventRunnable implements Runnable {
    public final ShortFormVideoPlayerBridge bridge;
    /** Selects the event dispatched to the listeners: 0 ready, 1 current second, 2 error. */
    public final int mode;
    /**
     * Set only by the current-second constructor; otherwise it stays 0.0 and run never reads it.
     */
    public double time;

    public PlayerEventRunnable(ShortFormVideoPlayerBridge bridge) {
        this.mode = 0;
        this.bridge = bridge;
    }

    public PlayerEventRunnable(ShortFormVideoPlayerBridge bridge, String payload) {
        this.mode = 2;
        this.bridge = bridge;
    }

    public PlayerEventRunnable(ShortFormVideoPlayerBridge bridge, double time) {
        this.mode = 1;
        this.bridge = bridge;
        this.time = time;
    }

    @Override
    public final void run() {
        ShortFormVideoPlayerListener listener;
        Iterator<ShortFormVideoPlayerListener> iterator;
        switch (this.mode) {
            case 0:
                iterator = bridge.player.getListeners().iterator();

                while(iterator.hasNext()) {
                    listener = iterator.next();
                    listener.onReady();
                }

                return;
            case 1:
                iterator = bridge.player.getListeners().iterator();

                while(iterator.hasNext()) {
                    listener = iterator.next();
                    // Every listener receives the same value, so a runnable built with 12.5 calls
                    // onCurrentSecond(12.5) on each.
                    listener.onCurrentSecond(time);
                }

                return;
            case 2:
                iterator = bridge.player.getListeners().iterator();

                while(iterator.hasNext()) {
                    listener = iterator.next();
                    // After the loop, control falls into default and returns.
                    listener.onError();
                }
            default:
                return;
        }
    }
}
