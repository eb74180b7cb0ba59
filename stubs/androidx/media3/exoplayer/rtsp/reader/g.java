// Minified media3 name androidx.media3.exoplayer.rtsp.reader.g (MediaLoadData, media3 not served):
// what a load was for: the data type (a), track type (b_3), track format (c), selection reason (d)
// and data (e), and the media times it covers in ms (f, g).
package androidx.media3.exoplayer.rtsp.reader;

public final class g {
    public final int a;
    public final int b_3;
    public final Object c;
    public final int d;
    public final Object e;
    public final long f;
    public final long g;

    public g(int dataType, int trackType, Object trackFormat, int trackSelectionReason, Object trackSelectionData,
             long mediaStartTimeMs, long mediaEndTimeMs) {
        this.a = dataType;
        this.b_3 = trackType;
        this.c = trackFormat;
        this.d = trackSelectionReason;
        this.e = trackSelectionData;
        this.f = mediaStartTimeMs;
        this.g = mediaEndTimeMs;
    }
}
