// Minified ExoPlayer 2 name com.google.android.exoplayer2.z1: a timeline, the served Timeline.
package com.google.android.exoplayer2;

public abstract class z1 extends Timeline {
}
