package com.cyleren;

/**
 * The Wi-Fi scanner: e is the WifiManager, d the time of the last scan (-1 before the first).
 */
public class WifiScanner {
    public Object e;
    public long d;
}
