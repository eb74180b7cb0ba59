// Stand-in for media3's DashMediaSource (media3 is not served): its Factory makes ExoPlayer 2's DASH
// source over the given data source factory.
package androidx.media3.exoplayer.dash;

import androidx.media3.exoplayer.source.c0;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource {
    /** The manifest loader, and the error that stopped the manifest's loading (null while none). */
    public androidx.media3.exoplayer.upstream.v<?> loader;
    public java.io.IOException manifestFatalError;

    private DashMediaSource() {
    }

    public static final class Factory extends c0 {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(dataSourceFactory));
        }
    }
}
