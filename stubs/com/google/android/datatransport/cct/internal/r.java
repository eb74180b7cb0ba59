// Stand-in for the minified name com.google.android.datatransport.cct.internal.r: the origin of an
// event's product id (the id, a).
package com.google.android.datatransport.cct.internal;

public final class r {
    public final Integer a;

    public r(Integer productId) {
        this.a = productId;
    }
}
