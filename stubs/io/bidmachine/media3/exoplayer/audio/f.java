// Stand-in for the minified name io.bidmachine.media3.exoplayer.audio.f (the ad SDK's copy of
// media3's audio track settings, held by no source file), filled field by field by
// androidx.media3's audio.w b(): b the encoding, c the sample rate, e the channel mask, a
// tunneling, d offloaded playback, f the buffer size in bytes.
package io.bidmachine.media3.exoplayer.audio;

public final class f {
    public boolean a;
    public int b;
    public int c;
    public boolean d;
    public int e;
    public int f;
}
