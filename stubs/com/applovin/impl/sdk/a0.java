// Stand-in for the minified name com.applovin.impl.sdk.a0 under which the cell readers
// (PlatformCompatUtils, the GSM cell strategy) reach API 29/30 types: g is a 5G cell's signal
// strength as a CellSignalStrengthNr, h a network registration as a NetworkRegistrationInfo.
// Built with a kind number, it is the tops menu SDK's start-result receiver (kind 7: logs the
// outcome).
package com.applovin.impl.sdk;

import android.telephony.CellSignalStrengthNr;
import android.telephony.NetworkRegistrationInfo;

public final class a0 implements com.garlano.mytunerlib.FilterSelectedName {
    private final int kind;

    private a0() {
        this.kind = 0;
    }

    public a0(int kind) {
        this.kind = kind;
    }

    @Override
    public void remindersChannel(com.garlano.mytunerlib.EmptyItemListTv result) {
        timber.log.Timber.Forest.d("Tops menu SDK start (%d): %s", kind, result);
    }

    public static CellSignalStrengthNr g(Object signalStrength) {
        return (CellSignalStrengthNr) signalStrength;
    }

    public static NetworkRegistrationInfo h(Object registration) {
        return (NetworkRegistrationInfo) registration;
    }
}
