// Minified media3 name androidx.media3.exoplayer.o (the player builder's supplier of a component,
// media3 not served): kind 2 supplies the track selector it was built with (a_3); kind 7 whether
// the ad SDK's internal player (a_3, an io.bidmachine.media3.exoplayer.t) was released.
package androidx.media3.exoplayer;

public final class o implements java.util.function.Supplier<Object> {
    public final Object a_3;
    public final int kind;

    public o(Object component, int kind) {
        this.a_3 = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 7 ? ((io.bidmachine.media3.exoplayer.t) a_3).D : a_3;
    }
}
