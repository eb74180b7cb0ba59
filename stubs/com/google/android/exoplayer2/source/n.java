// Minified ExoPlayer 2 name com.google.android.exoplayer2.source.n (LoadEventInfo): the served
// LoadEventInfo (a_3) that the media source event listeners hand on.
package com.google.android.exoplayer2.source;

public final class n {
    public final LoadEventInfo a_3;

    public n(LoadEventInfo info) {
        this.a_3 = info;
    }
}
