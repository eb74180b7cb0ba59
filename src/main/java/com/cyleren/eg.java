package com.cyleren;

/**
 * The Wi-Fi scanner: e is the WifiManager, d the time of the last scan (-1 before the first).
 */
public class eg {
    public Object e;
    public long d;
}
