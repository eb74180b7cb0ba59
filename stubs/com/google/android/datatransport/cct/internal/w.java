// Stand-in for the minified name com.google.android.datatransport.cct.internal.w: the network an
// event was logged on (type a, mobile subtype b; either may be null).
package com.google.android.datatransport.cct.internal;

public final class w {
    public final i0 a;
    public final h0 b;

    public w(i0 networkType, h0 mobileSubtype) {
        this.a = networkType;
        this.b = mobileSubtype;
    }
}
