// Stand-in for the minified Tappx ad SDK name com.tappx.ads.k0 (the SDK is not served): a holder of
// the value it was made with (a); g reads it for a provider.
package com.tappx.ads;

public class k0 {
    public final Object a;

    public k0(Object value) {
        this.a = value;
    }

    public static Object g(k0 holder) {
        return holder.a;
    }
}
