// Stand-in for the minified name com.google.android.datatransport.cct.internal.s: the privacy
// context of an event (its product id origin, a).
package com.google.android.datatransport.cct.internal;

public final class s {
    public final r a;

    public s(r productIdOrigin) {
        this.a = productIdOrigin;
    }
}
