/*
 * Builds a WifiNetwork from a snapshot, passing its p() and h() results as ssid and bssid, the v4
 * and v6 of l(), and o(). A missing IpData gives a null v4; a missing IpData or v6 list gives an
 * empty address list.
 */
package io.ipinfo.device.models;

import io.ipinfo.device.utils.IpData;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ModelFactory {

    public static WifiNetwork create(kotlin.jvm.a wifiSnapshot) {
        List v6;
        String ssid = wifiSnapshot.p();
        String bssid = wifiSnapshot.h();
        IpData ipData = wifiSnapshot.l();
        List addresses = null;
        String v4 = ipData == null ? null : ipData.v4;
        IpData ipData2 = wifiSnapshot.l();
        if (ipData2 != null && (v6 = (List) ipData2.v6) != null) {
            addresses = v6;
        } else {
            addresses = EmptyList.INSTANCE;
        }
        return new WifiNetwork(ssid, bssid, v4, addresses, wifiSnapshot.o());
    }
}
