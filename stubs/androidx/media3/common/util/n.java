// Minified media3 name androidx.media3.common.util.n (ListenerSet's holder, not served): the
// listener a, the flags b of the round being sent, c whether an event was sent since the last
// round, d whether the listener was released (then it gets nothing more).
package androidx.media3.common.util;

public final class n {
    public final Object a;
    public androidx.media3.common.m b = new androidx.media3.common.m(1);
    public boolean c = false;
    public boolean d = false;

    public n(Object listener) {
        this.a = listener;
    }
}
