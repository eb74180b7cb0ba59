// Stand-in for the minified ExoPlayer name com.google.android.exoplayer2.drm.l: a resource its
// holder releases when done with it (release()); analytics.e implements it, releasing nothing.
package com.google.android.exoplayer2.drm;

public interface l {
    void release();
}
