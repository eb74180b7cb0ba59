/*
 * Forwards telephony callbacks to a TelephonyHelper, which receives cell info lists and service
 * states through its update methods and stores signal and display details in its fields. Cell
 * info, service state and signal strength callbacks return early on null, and cell info also
 * returns early on an empty list, while display info is stored without a check.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import java.util.List;

public final class TelephonyStateListener extends PhoneStateListener {
    public final TelephonyHelper telephonyHelper;
    public final Context context;

    public TelephonyStateListener(TelephonyHelper helper, Context context) {
        super();
        this.telephonyHelper = helper;
        this.context = context;
    }

    @Override
    public final void onCellInfoChanged(List cellInfos) {
        super.onCellInfoChanged(cellInfos);
        // Returning here means updateCellInfo is only called with at least one cell.
        if (cellInfos == null || cellInfos.isEmpty()) return;
        TelephonyHelper helper = this.telephonyHelper;
        helper.updateCellInfo(this.context, cellInfos);
    }

    @Override
    public final void onServiceStateChanged(ServiceState state) {
        super.onServiceStateChanged(state);
        if (state == null) return;
        state.toString();
        TelephonyHelper helper = this.telephonyHelper;
        helper.updateServiceState(state);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signal) {
        super.onSignalStrengthsChanged(signal);
        if (signal == null) return;
        TelephonyHelper helper = this.telephonyHelper;
        TelephonyHelper.applySignalStrength(helper, signal);
        // getCellSignalStrengths exists only from Android Q (API 29), so on older devices
        // cellSignalStrengths is left as it was and only applySignalStrength runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            helper.cellSignalStrengths = signal.getCellSignalStrengths();
        }
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        super.onDisplayInfoChanged(displayInfo);
        String.valueOf(displayInfo);
        TelephonyHelper helper = this.telephonyHelper;
        // Stored as given, including null, since nothing before it checks the value.
        helper.displayInfo = displayInfo;
    }
}
