package com.garlano.mytunerlib.monitoring.cell.network3.device;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The answer to one cell info request (TelephonyHelper.requestCellInfo): hands the fresh cell
 * list on unchanged, on the executor given with the request.
 */
public final class CellInfoResultCallback extends TelephonyManager.CellInfoCallback {
    public final Function1 callback;

    public CellInfoResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCellInfo(List<CellInfo> list) {
        callback.invoke(list);
    }
}
