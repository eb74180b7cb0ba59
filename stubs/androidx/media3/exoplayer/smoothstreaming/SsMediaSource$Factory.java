// Stand-in for media3's SsMediaSource.Factory under the name the player adapter imports (media3 is
// not served): makes ExoPlayer 2's SmoothStreaming source over the given data source factory.
package androidx.media3.exoplayer.smoothstreaming;

import androidx.media3.exoplayer.source.c0;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource$Factory extends c0 {
    public SsMediaSource$Factory(DataSource.Factory dataSourceFactory) {
        super(new SsMediaSource.Factory(dataSourceFactory));
    }
}
