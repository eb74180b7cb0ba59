// Stand-in for media3's HlsMediaSource (media3 is not served): its Factory makes ExoPlayer 2's HLS
// source over the given data source factory.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.c0;

import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory extends c0 {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(dataSourceFactory));
        }
    }
}
