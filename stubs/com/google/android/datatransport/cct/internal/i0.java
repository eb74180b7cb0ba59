// Stand-in for the minified name com.google.android.datatransport.cct.internal.i0: the network type
// of an event, by the platform's ConnectivityManager type number (a maps the number to the value).
package com.google.android.datatransport.cct.internal;

import android.util.SparseArray;

public enum i0 {
    MOBILE(0),
    WIFI(1),
    MOBILE_MMS(2),
    MOBILE_SUPL(3),
    MOBILE_DUN(4),
    MOBILE_HIPRI(5),
    WIMAX(6),
    BLUETOOTH(7),
    DUMMY(8),
    ETHERNET(9),
    NONE(-1);

    public static final SparseArray<i0> a = new SparseArray<>();

    static {
        for (i0 type : values()) {
            a.put(type.b, type);
        }
    }

    public final int b;

    i0(int number) {
        this.b = number;
    }
}
