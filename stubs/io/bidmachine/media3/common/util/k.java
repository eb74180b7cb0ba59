// Minified name io.bidmachine.media3.common.util.k (the ad SDK's copy of media3's ListenerSet
// holder, held by no source file): the listener a, the flags b of the round being sent, c
// whether an event was sent, d whether the listener was released.
package io.bidmachine.media3.common.util;

public final class k {
    public final Object a;
    public androidx.media3.common.m b = new androidx.media3.common.m(1);
    public boolean c = false;
    public boolean d = false;

    public k(Object listener) {
        this.a = listener;
    }
}
