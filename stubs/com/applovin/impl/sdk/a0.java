// Stand-in for the minified name com.applovin.impl.sdk.a0 under which the cell readers
// (PlatformCompatUtils, the GSM cell strategy) reach API 29/30 types: g is a 5G cell's signal
// strength as a CellSignalStrengthNr, h a network registration as a NetworkRegistrationInfo.
package com.applovin.impl.sdk;

import android.telephony.CellSignalStrengthNr;
import android.telephony.NetworkRegistrationInfo;

public final class a0 {
    private a0() {
    }

    public static CellSignalStrengthNr g(Object signalStrength) {
        return (CellSignalStrengthNr) signalStrength;
    }

    public static NetworkRegistrationInfo h(Object registration) {
        return (NetworkRegistrationInfo) registration;
    }
}
