// Stand-in for the minified name com.google.android.datatransport.cct.internal.q: an event's
// experiment ids, in clear (a) and encrypted (b).
package com.google.android.datatransport.cct.internal;

public final class q {
    public final byte[] a;
    public final byte[] b;

    public q(byte[] clearBlob, byte[] encryptedBlob) {
        this.a = clearBlob;
        this.b = encryptedBlob;
    }
}
