// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.e (media3 is not served): an
// RTSP data channel; e its interleaved data listener (null: the channel is not interleaved on the
// RTSP connection), b its channel number.
package androidx.media3.exoplayer.rtsp;

public class e {
    public k0 listener;
    public int channel;

    public k0 e() {
        return listener;
    }

    public int b() {
        return channel;
    }
}
