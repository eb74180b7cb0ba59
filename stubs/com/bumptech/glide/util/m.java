// Minified Glide name com.bumptech.glide.util.m (Util): a the hex alphabet, b the shared buffer a
// SHA-256 digest is written into as hex (callers lock it).
package com.bumptech.glide.util;

public final class m {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    private m() {
    }
}
