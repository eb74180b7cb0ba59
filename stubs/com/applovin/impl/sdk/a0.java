// Stand-in for the minified name com.applovin.impl.sdk.a0 under which the cell readers
// (PlatformCompatUtils, the GSM cell strategy) reach API 29/30 types: g is a 5G cell's signal
// strength as a CellSignalStrengthNr, h a network registration as a NetworkRegistrationInfo, k the
// class of the cell identity a registration parcels (the signal SDK's registration reader).
// Built with a kind number, it is the tops menu SDK's start-result receiver (kind 7: logs the
// outcome). Kinds 3, 4 and 5 are the remote config's large-screen span providers (the ad interval,
// the other rows' and the ads' span counts), answering as the fixed SpanSizeMode entries do.
package com.applovin.impl.sdk;

import android.telephony.CellIdentity;
import android.telephony.CellSignalStrengthNr;
import android.telephony.NetworkRegistrationInfo;

public final class a0 implements com.garlano.mytunerlib.FilterSelectedName,
        com.tordato.countryradios.screens.common.adapters.SpanIntervalProvider,
        com.tordato.countryradios.screens.common.adapters.SpanCountProvider {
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

    @Override
    public int getSpanInterval(android.content.res.Resources resources) {
        return com.tordato.countryradios.screens.common.adapters.SpanSizeMode.ITEM.getSpanInterval(resources);
    }

    @Override
    public int getSpanCount(android.content.res.Resources resources, boolean grid) {
        return (kind == 5 ? com.tordato.countryradios.screens.common.adapters.SpanSizeMode.AD
                : com.tordato.countryradios.screens.common.adapters.SpanSizeMode.OTHER).getSpanCount(resources, grid);
    }

    public static CellSignalStrengthNr g(Object signalStrength) {
        return (CellSignalStrengthNr) signalStrength;
    }

    public static NetworkRegistrationInfo h(Object registration) {
        return (NetworkRegistrationInfo) registration;
    }

    /** The class of the cell identity a network registration parcels first. */
    public static Class<CellIdentity> k() {
        return CellIdentity.class;
    }
}
