/*
 * Wraps the platform TelephonyManager, looked up once from the application context, and forwards
 * cell-info requests and telephony-callback registration to it. Every method returns without doing
 * anything when no manager was obtained, and requestCellInfo also returns early unless k.u accepts
 * the fine-location permission.
 */
package com.garlano.mytunerlib.store;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.activity.k;

import com.garlano.mytunerlib.monitoring.cell.network3.device.CellInfoResultCallback;
import com.garlano.mytunerlib.store.telephony.flow.CellInfoCallback;

import java.util.concurrent.ExecutorService;

import kotlin.Result;

public final class TelephonyHelper {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public TelephonyHelper(Context context) {
        this.context = context;
        // Null when the service is missing or the lookup fails.
        Object raw;
        try {
            Context appContext = context.getApplicationContext();
            Object service = appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // A service object of any other type also ends up null.
            raw = (service instanceof TelephonyManager) ? (TelephonyManager) service : null;
        } catch (Throwable t) {
            raw = new Result.Failure(t);
        }
        // A caught lookup failure collapses to null as well, so the methods below need only one
        // null check.
        this.telephonyManager = (TelephonyManager) (
                (raw instanceof Result.Failure) ? null : raw
        );
    }

    public final void requestCellInfo(ExecutorService executor, CellInfoResultCallback callback) {
        boolean hasLocationPerm = k.u(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
        // When skipped, the callback is never invoked, so the caller gets no result or error.
        if (!hasLocationPerm || telephonyManager == null) return;
        telephonyManager.requestCellInfoUpdate(executor, callback);
    }

    public final void registerCallback(ExecutorService executor, CellInfoCallback callback) {
        if (telephonyManager == null) return;
        telephonyManager.registerTelephonyCallback(executor, callback);
    }

    /**
     * Pass the same instance given to registerCallback.
     */
    public final void unregisterCallback(CellInfoCallback callback) {
        if (telephonyManager == null) return;
        telephonyManager.unregisterTelephonyCallback(callback);
    }
}
