// Stand-in for the minified name com.google.android.datatransport.runtime.m: an event's payload,
// its encoding (a) and its bytes (b).
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.c;

public final class m {
    public final c a;
    public final byte[] b;

    public m(c encoding, byte[] bytes) {
        if (encoding == null) throw new NullPointerException("encoding is null");
        if (bytes == null) throw new NullPointerException("bytes is null");
        this.a = encoding;
        this.b = bytes;
    }
}
