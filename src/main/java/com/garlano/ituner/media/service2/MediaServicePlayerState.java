/*
 * Holds a fixed snapshot of a player: one of six integer state codes and a playback position, both
 * set by the constructor and only read back through getters. The State annotation groups the codes
 * so lint flags ints outside the set, and toStateString turns a code into its constant name for
 * logging or display.
 */
package com.garlano.ituner.media.service2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaServicePlayerState {

    @SuppressWarnings("WeakerAccess")
    @IntDef({STATE_ERROR, STATE_IDLE, STATE_CONNECTING, STATE_PLAYING, STATE_PAUSED, STATE_STOPPED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    /**
     * Set only in the constructor with no setter, so each change of state needs a new snapshot.
     */
    private @State int state;

    public int getState() {
        return state;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    private long currentPosition;


    public MediaServicePlayerState(@State int state, long currentPosition) {
        this.state = state;
        this.currentPosition = currentPosition;
    }


    public static String toStateString (@State int state) {
        switch (state) {
            case STATE_ERROR :
                return "STATE_ERROR";
            case STATE_IDLE:
                return "STATE_IDLE";
            case STATE_CONNECTING:
                return "STATE_CONNECTING";
            case STATE_PLAYING:
                return "STATE_PLAYING";
            case STATE_PAUSED:
                return "STATE_PAUSED";
            case STATE_STOPPED:
                return "STATE_STOPPED";
        }
        // Reached for any int outside the six codes, because the annotation is checked by lint and
        // not at runtime.
        return "DEFAULT (uknown)";
    }

}
