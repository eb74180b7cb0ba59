package com.obrazo.sdk.utils;

import java.util.List;

/**
 * The SDK's telephony state holder (the app's sources hold its callers, not the class), with what
 * its callers in the build use: CellInfoCallback, told of a fresh cell info list (a; CellInfoForwarder
 * calls it under its platform name, onCellInfo), and the last cell info list that the platform
 * reported (updateCellInfo, from CellInfoForwarder); from TelephonyStateListener the last service
 * state, signal strength and display info.
 */
public final class TelephonyHelper {
    private volatile List cellInfos;

    private static final TelephonyHelper INSTANCE = new TelephonyHelper();

    private TelephonyHelper() {
    }

    /** The one helper of the process. */
    public static TelephonyHelper getInstance() {
        return INSTANCE;
    }

    public void updateCellInfo(android.content.Context context, List cellInfos) {
        this.cellInfos = cellInfos;
    }

    /** The last service state, signal strength, per-technology strengths and display info. */
    public volatile android.telephony.ServiceState serviceState;
    private volatile android.telephony.SignalStrength signalStrength;
    public volatile List cellSignalStrengths;
    public volatile android.telephony.TelephonyDisplayInfo displayInfo;

    public void updateServiceState(android.telephony.ServiceState state) {
        this.serviceState = state;
    }

    public static void applySignalStrength(TelephonyHelper helper, android.telephony.SignalStrength signal) {
        helper.signalStrength = signal;
    }

    public interface CellInfoCallback {
        void a(List cellInfos);

        default void onCellInfo(List cellInfos) {
            a(cellInfos);
        }
    }
}
