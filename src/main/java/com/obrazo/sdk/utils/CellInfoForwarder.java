/*
 * Receives one-shot cell info results from TelephonyManager, records each non-empty list into the
 * shared TelephonyHelper, then passes the same list to an optional caller callback.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoForwarder extends TelephonyManager.CellInfoCallback {
    public final TelephonyHelper telephonyHelper;
    public final Context context;
    public final TelephonyHelper.CellInfoCallback callback;

    public CellInfoForwarder(TelephonyHelper helper, Context context, TelephonyHelper.CellInfoCallback callback) {
        super();
        this.telephonyHelper = helper;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onCellInfo(List cellInfos) {
        // Null or empty results are dropped, so neither the helper nor the callback hears about
        // them; errors in onError are not forwarded either.
        if (cellInfos == null || cellInfos.isEmpty()) return;
        cellInfos.toString();
        TelephonyHelper helper = this.telephonyHelper;
        helper.updateCellInfo(this.context, cellInfos);
        TelephonyHelper.CellInfoCallback cb = this.callback;
        // The helper is updated first, so a callback that reads the helper already sees this list;
        // a null callback is allowed.
        if (cb != null) cb.onCellInfo(cellInfos);
    }

    @Override
    public final void onError(int errorCode, Throwable throwable) {
    }
}
