// Stand-in (compose part) for the minified media3 name androidx.media3.exoplayer.rtsp.t (media3 is not served): an
// RTSP media period; d its client, v whether a data channel is interleaved on the RTSP connection;
// j counts a load whose transport is known (c of its load info).
package androidx.media3.exoplayer.rtsp;

public class t {
    public o d;
    public boolean v;
    public int transportsKnown;

    public void j() {
        transportsKnown++;
    }
}
