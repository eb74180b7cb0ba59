// Stand-in for the minified name com.google.android.datatransport.runtime.j: where a batch of
// events goes: the backend's name (a) and the destination extras it carries (b, null for the
// backend's default endpoint).
package com.google.android.datatransport.runtime;

public final class j {
    public final String a;
    public final byte[] b;

    public j(String backendName, byte[] extras) {
        this.a = backendName;
        this.b = extras;
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ")";
    }
}
