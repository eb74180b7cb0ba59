// Minified media3 name androidx.media3.exoplayer.o (the player builder's supplier of a component,
// media3 not served): kind 2 supplies the track selector it was built with (a_3).
package androidx.media3.exoplayer;

public final class o {
    public final Object a_3;
    public final int kind;

    public o(Object component, int kind) {
        this.a_3 = component;
        this.kind = kind;
    }
}
