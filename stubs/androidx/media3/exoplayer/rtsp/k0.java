// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.k0 (media3 is not served): a
// listener of the binary data interleaved on an RTSP connection's channel.
package androidx.media3.exoplayer.rtsp;

public interface k0 {
}
