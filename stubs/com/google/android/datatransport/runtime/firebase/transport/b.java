// Stand-in for the minified name com.google.android.datatransport.runtime.firebase.transport.b:
// the client metrics that are not per log source (the store's size, a).
package com.google.android.datatransport.runtime.firebase.transport;

public final class b {
    public final f a;

    public b(f storageMetrics) {
        this.a = storageMetrics;
    }
}
