// Stand-in for the minified media3 name androidx.media3.exoplayer.audio.g (media3 is not served): the
// audio offload support that audio.f's a() builds, fixed from the builder's three flags: a the
// format is supported, b and c its two further offload attributes.
package androidx.media3.exoplayer.audio;

public final class g {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public g(f builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
