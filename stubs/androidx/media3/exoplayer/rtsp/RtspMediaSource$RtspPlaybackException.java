// Stand-in for media3's RtspMediaSource.RtspPlaybackException under the name the merged
// com.airbnb.lottie.network.b imports (media3 is not served): an RTSP period's playback error.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public class RtspMediaSource$RtspPlaybackException extends IOException {
    public RtspMediaSource$RtspPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
