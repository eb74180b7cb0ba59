// Stand-in for the minified media3 name androidx.media3.exoplayer.source.b1 (SampleQueue, media3 not
// served): the samples an RTSP track's loader wrapper (rtsp.s.c) buffers for its sample stream
// (androidx.compose.animation.core.e1). The RTP transport is not rebuilt, so no sample ever comes
// in: s (the skip count for a position) is 0, E skips nothing, u (ready) holds once loading is over,
// and z (read) reads nothing (-3).
package androidx.media3.exoplayer.source;

public class b1 {
    public int s(long positionUs, boolean loadingFinished) {
        return 0;
    }

    public void E(int count) {
    }

    public boolean u(boolean loadingFinished) {
        return loadingFinished;
    }

    public int z(Object formatHolder, androidx.media3.decoder.e buffer, int flags, boolean loadingFinished) {
        return -3;
    }
}
