// Stand-in for the minified media3 name androidx.media3.exoplayer.audio.o (media3 is not served): the
// settings an audio track is built with, as audio.f0 reads them and audio.w builds them: a the
// encoding, b the sample rate, c the channel mask, d tunneling (fixed movie attributes), e
// offloaded playback, f the buffer size in bytes.
package androidx.media3.exoplayer.audio;

public final class o {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;
    public final int f;

    public o(int encoding, int sampleRate, int channelMask, boolean tunneling, boolean offload, int bufferSize) {
        this.a = encoding;
        this.b = sampleRate;
        this.c = channelMask;
        this.d = tunneling;
        this.e = offload;
        this.f = bufferSize;
    }
}
