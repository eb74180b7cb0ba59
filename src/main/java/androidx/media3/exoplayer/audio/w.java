/*
 * Holds audio output settings fixed at construction. a and b copy the same six values into an o or
 * into an io.bidmachine f, turning mode into a boolean that is true only for 1.
 */
package androidx.media3.exoplayer.audio;

public final class w {
    public final boolean h;
    public final boolean j;
    public final int f;
    public final java.lang.Object k;
    public final int d;
    public final int a;

    public final int g;
    public final int c;
    public final java.lang.Object l;
    public final boolean i;
    public final int e;
    public final int b;

    public w(
        java.lang.Object source,
        int encoding,
        int mode,
        int channels,
        int sampleRate,
        int bufferSize,
        int pcmEncoding,
        int flags,
        java.lang.Object extra,
        boolean offload,
        boolean tunneling,
        boolean passthrough) {
        super();
        this.k = source;
        this.a = encoding;
        this.b = mode;
        this.c = channels;
        this.d = sampleRate;
        this.e = bufferSize;
        this.f = pcmEncoding;
        this.g = flags;
        this.l = extra;
        this.h = offload;
        this.i = tunneling;
        this.j = passthrough;
    }

    public o a() {
        // Passes pcmEncoding, sampleRate, bufferSize, passthrough, mode == 1 and flags, in that
        // order; mode 2 gives false.
        return new o(this.f, this.d, this.e, this.j, this.b == 1, this.g);
    }

    /**
     * Sets the same six values as a on the fields of a fresh f, instead of passing them to a
     * constructor.
     */
    public io.bidmachine.media3.exoplayer.audio.f b() {
        io.bidmachine.media3.exoplayer.audio.f result = new io.bidmachine.media3.exoplayer.audio.f();
        result.b = this.f;
        result.c = this.d;
        result.e = this.e;
        result.a = this.j;
        result.d = this.b == 1;
        result.f = this.g;
        return result;
    }
}
