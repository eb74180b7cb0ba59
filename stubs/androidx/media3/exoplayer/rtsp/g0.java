// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.g0 (media3 is not served): a
// track's timing from an RTSP RTP-Info header: a its RTP timestamp, b_3 its first sequence number,
// c the track's URI.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

public class g0 {
    public final long a;
    public final int b_3;
    public final Uri c;

    public g0(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.a = rtpTimestamp;
        this.b_3 = sequenceNumber;
        this.c = uri;
    }
}
