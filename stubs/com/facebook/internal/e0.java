// Stand-in for the minified name com.facebook.internal.e0: only its companion is reached, before the
// install ping's timestamp is written.
package com.facebook.internal;

public final class e0 {
    public static final Object Companion = new Object();

    private e0() {
    }
}
