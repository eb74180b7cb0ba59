package io.ipinfo.device.models;

import android.net.wifi.WifiInfo;

public final class SecurityTypeCompanion {

    // Maps the code from WifiInfo.getCurrentSecurityType() to a known security type.
    public static SecurityType fromWifiInfo(WifiInfo wifiInfo) {
        // Codes without a case, including 10, 11 and 12, fall to default and become Unknown, the same as -1.
        // Code 13 maps to Dpp.
        switch (wifiInfo.getCurrentSecurityType()) {
            case -1:
                return KnownSecurityType.Unknown;
            case 0:
                return KnownSecurityType.Open;
            case 1:
                return KnownSecurityType.Wep;
            case 2:
                return KnownSecurityType.Psk;
            case 3:
                return KnownSecurityType.Eap;
            case 4:
                return KnownSecurityType.Sae;
            case 5:
                return KnownSecurityType.SuiteB;
            case 6:
                return KnownSecurityType.Owe;
            case 7:
                return KnownSecurityType.WapiPsk;
            case 8:
                return KnownSecurityType.WapiCert;
            case 9:
                return KnownSecurityType.Wpa3Enterprise;
            default:
                wifiInfo.getCurrentSecurityType();
                return KnownSecurityType.Unknown;
            case 13:
                return KnownSecurityType.Dpp;
        }
    }
}
