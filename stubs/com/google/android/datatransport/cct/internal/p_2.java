// Stand-in for the minified name com.google.android.datatransport.cct.internal.p_2: an event's
// compliance data (its privacy context, a).
package com.google.android.datatransport.cct.internal;

public final class p_2 {
    public final s a;

    public p_2(s privacyContext) {
        this.a = privacyContext;
    }
}
