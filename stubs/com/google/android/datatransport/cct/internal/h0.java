// Stand-in for the minified name com.google.android.datatransport.cct.internal.h0: the mobile
// subtype of an event, by the platform's TelephonyManager network type number (a maps the number
// to the value).
package com.google.android.datatransport.cct.internal;

import android.util.SparseArray;

public enum h0 {
    UNKNOWN_MOBILE_SUBTYPE(0),
    GPRS(1),
    EDGE(2),
    UMTS(3),
    CDMA(4),
    EVDO_0(5),
    EVDO_A(6),
    RTT(7),
    HSDPA(8),
    HSUPA(9),
    HSPA(10),
    IDEN(11),
    EVDO_B(12),
    LTE(13),
    EHRPD(14),
    HSPAP(15),
    GSM(16),
    TD_SCDMA(17),
    IWLAN(18),
    LTE_CA(19),
    NR(20);

    public static final SparseArray<h0> a = new SparseArray<>();

    static {
        for (h0 subtype : values()) {
            a.put(subtype.b, subtype);
        }
    }

    public final int b;

    h0(int number) {
        this.b = number;
    }
}
