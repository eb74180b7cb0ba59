// Stand-in for the minified name com.facebook.appevents.u: only its companion is reached, before the
// install referrer is read (t.d()).
package com.facebook.appevents;

public final class u {
    public static final Object Companion = new Object();

    private u() {
    }
}
