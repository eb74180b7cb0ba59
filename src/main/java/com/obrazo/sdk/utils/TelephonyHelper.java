package com.obrazo.sdk.utils;

import java.util.List;

/**
 * The SDK's telephony state holder (the first commit holds its callers, not the class), with what
 * its knot callers use: CellInfoCallback, told of a fresh cell info list (a; CellInfoForwarder
 * calls it under its platform name, onCellInfo), and the last cell info list that the platform
 * reported (updateCellInfo, from CellInfoForwarder).
 */
public final class TelephonyHelper {
    private volatile List cellInfos;

    private TelephonyHelper() {
    }

    public void updateCellInfo(android.content.Context context, List cellInfos) {
        this.cellInfos = cellInfos;
    }

    public interface CellInfoCallback {
        void a(List cellInfos);

        default void onCellInfo(List cellInfos) {
            a(cellInfos);
        }
    }
}
