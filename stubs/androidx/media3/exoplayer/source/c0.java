// Minified media3 name androidx.media3.exoplayer.source.c0 (MediaSource.Factory, media3 not
// served): a source factory over ExoPlayer 2's (the DASH, HLS, SmoothStreaming, RTSP and
// progressive factories build on it). setLoadErrorHandlingPolicy sets the policy and gives the
// factory back; createMediaSource makes ExoPlayer 2's source for a media3 media item.
package androidx.media3.exoplayer.source;

import androidx.media3.common.d0;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public class c0 {
    public final MediaSource.Factory factory;

    public c0(MediaSource.Factory factory) {
        this.factory = factory;
    }

    public c0 setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        factory.setLoadErrorHandlingPolicy(policy);
        return this;
    }

    public MediaSource createMediaSource(d0 mediaItem) {
        return factory.createMediaSource(mediaItem.a());
    }
}
