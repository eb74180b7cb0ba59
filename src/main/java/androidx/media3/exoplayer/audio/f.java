/*
 * Holds three offload-support flags. a() and b() build a g or a bidmachine c from them, but first
 * throw IllegalStateException when a secondary flag is set while the primary is false, e.g.
 * (false, true, false). c() is true only with the primary and at least one secondary set, so
 * (true, false, false) gives false. The no-argument constructor leaves all three false, which
 * passes the check.
 */
package androidx.media3.exoplayer.audio;

public final class f {
    public boolean a;
    public boolean b;
    public boolean c;


    public f(boolean primaryFormatSupported, boolean secondaryAttributeOne, boolean secondaryAttributeTwo) {
        this.a = primaryFormatSupported;
        this.b = secondaryAttributeOne;
        this.c = secondaryAttributeTwo;
    }

    public io.bidmachine.media3.exoplayer.audio.c b() {
        if (!this.a && (this.b || this.c)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new io.bidmachine.media3.exoplayer.audio.c(this);
    }

    public boolean c() {
        return (this.c || this.b) && this.a;
    }

    public g a() {
        if (!this.a && (this.b || this.c)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new g(this);
    }

    public f() {}
}
