// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException under the name the
// merged com.airbnb.lottie.network.b imports (media3 is not served): the server refused RTP over UDP.
package androidx.media3.exoplayer.rtsp;

public class RtspMediaSource$RtspUdpUnsupportedTransportException extends RtspMediaSource$RtspPlaybackException {
    public RtspMediaSource$RtspUdpUnsupportedTransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
