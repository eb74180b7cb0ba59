// Minified ExoPlayer 2 name com.google.android.exoplayer2.source.w: a media period's id in a
// timeline, the served MediaPeriodId.
package com.google.android.exoplayer2.source;

public class w extends MediaPeriodId {
    public w(Object periodUid) {
        super(periodUid);
    }
}
