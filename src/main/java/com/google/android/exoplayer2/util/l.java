package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.f1;

/**
 * Source of playback parameters and a position in microseconds, with a setter for the parameters.
 */
public interface l {
    f1 getPlaybackParameters_2();

    long getPositionUs();

    void d(f1 playbackParameters);
}
