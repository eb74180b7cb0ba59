package com.pelmelix.m2sdk.utils;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * Reads of the mobile network the phone is registered on, and of its connection.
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

    /**
     * Whether the phone has a connection now: ON_CONNECTED when its active network reaches the
     * internet, ON_DISCONNECTED when it has none, UNKNOWN without a connectivity manager.
     */
    public static ConnectionState getConnectionState(ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return ConnectionState.UNKNOWN;
        }
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ? ConnectionState.ON_CONNECTED : ConnectionState.ON_DISCONNECTED;
    }
}
