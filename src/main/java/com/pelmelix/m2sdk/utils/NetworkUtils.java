package com.pelmelix.m2sdk.utils;

import android.telephony.TelephonyManager;

/**
 * Reads of the mobile network the phone is registered on.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The MCC (a) and MNC (b) of the registered network, split from its operator code (three MCC
     * digits, then two or three MNC digits); both null when that code is unknown.
     */
    public static kotlin.l<String, String> getMccMnc(TelephonyManager telephonyManager) {
        String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        if (operator == null || operator.length() < 5) {
            return new kotlin.l<>(null, null);
        }
        return new kotlin.l<>(operator.substring(0, 3), operator.substring(3));
    }
}
