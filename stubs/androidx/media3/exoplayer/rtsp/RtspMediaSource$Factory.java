// Stand-in for media3's RtspMediaSource.Factory under the name the player adapter imports (neither
// media3 nor ExoPlayer 2's RTSP module is served here): it builds an ExoPlayer 2 progressive source
// over the HTTP data source, so an rtsp:// address fails to open and the player reports an error.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.source.c0;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class RtspMediaSource$Factory extends c0 {
    public RtspMediaSource$Factory() {
        super(new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()));
    }
}
