// Stand-in for the minified name io.bidmachine.media3.exoplayer.audio.c (the ad SDK's copy of
// media3's audio offload support, held by no source file): what androidx.media3's audio.f b()
// builds, fixed from the builder's three flags: a the format is supported, b and c its two further
// offload attributes.
package io.bidmachine.media3.exoplayer.audio;

public final class c {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public c(androidx.media3.exoplayer.audio.f builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
