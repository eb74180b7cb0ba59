// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.g (media3 is not served): an
// RTP track's extractor as the merged com.airbnb.lottie.network.b seeds it: h whether it has read
// its first packet (then its timing is fixed), i_3 the first RTP timestamp, j the first sequence
// number (unset until seeded).
package androidx.media3.exoplayer.rtsp;

public class g {
    public boolean h;
    public long i_3 = -9223372036854775807L;
    public int j = -1;
}
