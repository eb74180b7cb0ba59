/*
 * Gathers four roaming readings and returns them unmerged in a RoamingData, in a fixed order: the
 * ServiceState and TelephonyDisplayInfo cached in TelephonyHelper,
 * TelephonyManager.isNetworkRoaming(), and the active NetworkInfo. Each reading is false when its
 * source is null, so a false value can also mean the source was unavailable.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public final class RoamingUtils {
    private RoamingUtils() {}

    public static RoamingData getRoamingData(Context context) {
        TelephonyManager telephonyManager = TrackingHelper.getInstance().getTelephonyManager(context);
        // This reads the cached value rather than querying it, so the reading stays false whenever
        // the cache is null.
        ServiceState serviceState = TelephonyHelper.getInstance().serviceState;
        boolean serviceStateIsRoaming = serviceState != null
                && serviceState.getRoaming();

        boolean telephonyManagerIsRoaming = telephonyManager != null && telephonyManager.isNetworkRoaming();
        boolean connectivityManagerIsRoaming = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connectivityManagerIsRoaming = networkInfo != null && networkInfo.isRoaming();
        }

        boolean displayInfoIsRoaming = false;
        // Display info is read only on API 34 and above; below that this reading stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TelephonyDisplayInfo displayInfo = TelephonyHelper.getInstance().displayInfo;
            displayInfoIsRoaming = displayInfo != null && displayInfo.isRoaming();
        }

        return new RoamingData(
                serviceStateIsRoaming,
                telephonyManagerIsRoaming,
                connectivityManagerIsRoaming,
                displayInfoIsRoaming);
    }

}
