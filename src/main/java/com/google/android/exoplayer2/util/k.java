/*
 * Wraps a key together with two flags and an m, where equality and hashing use only the key, so
 * two instances with equal keys count as the same even if c, d or b differ.
 */
package com.google.android.exoplayer2.util;

public final class k {
    public final Object a;
    public boolean c = false;
    public boolean d = false;
    public androidx.media3.common.m b = new androidx.media3.common.m(1);

    public k(Object key) {
        this.a = key;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || k.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((k) obj).a);
    }
}
