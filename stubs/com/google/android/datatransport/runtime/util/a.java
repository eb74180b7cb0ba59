// Stand-in for the minified name com.google.android.datatransport.runtime.util.a: a priority as the
// number the event store keeps (a) and back (b; an unknown number throws).
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.d;

public final class a {
    private a() {
    }

    public static int a(d priority) {
        return priority.ordinal();
    }

    public static d b(int value) {
        d[] values = d.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
