// Stand-in for the minified name io.bidmachine.media3.exoplayer.analytics.g (BidMachine's media3
// copy, not served): the playback metrics: w the type of the track last loaded, y and z the dropped
// and skipped frames so far, o_2 the last playback error.
package io.bidmachine.media3.exoplayer.analytics;

import android.content.Context;

import io.bidmachine.media3.common.PlaybackException;

public class g implements b {
    public int w;
    public int y;
    public int z;
    public PlaybackException o_2;

    /** The metrics of a new playback. */
    public static g g(Context context) {
        return new g();
    }
}
