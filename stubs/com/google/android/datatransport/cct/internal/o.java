// Stand-in for the minified name com.google.android.datatransport.cct.internal.o: the client of a
// log request (an Android client, a).
package com.google.android.datatransport.cct.internal;

public final class o {
    public final m a;

    public o(m androidClientInfo) {
        this.a = androidClientInfo;
    }
}
