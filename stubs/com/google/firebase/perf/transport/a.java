// Stand-in for the minified name com.google.firebase.perf.transport.a, under which the signal
// SDK's telephony readers reach API 29/30 types (no registry serves this name): g is the class of
// the network registrations a service state holds, b a Wi-Fi scan's information element,
// i whether a cell identity is a TD-SCDMA one.
package com.google.firebase.perf.transport;

import android.net.wifi.ScanResult;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityTdscdma;
import android.telephony.NetworkRegistrationInfo;

public final class a {
    private a() {
    }

    public static Class<NetworkRegistrationInfo> g() {
        return NetworkRegistrationInfo.class;
    }

    public static ScanResult.InformationElement b(Object element) {
        return (ScanResult.InformationElement) element;
    }

    public static boolean i(CellIdentity cellIdentity) {
        return cellIdentity instanceof CellIdentityTdscdma;
    }
}
