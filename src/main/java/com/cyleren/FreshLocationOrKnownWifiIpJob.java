package com.cyleren;

/**
 * The FRESH_LOCATION_OR_KNOWN_WIFI_IP job.
 */
public class FreshLocationOrKnownWifiIpJob extends l2 {
    public Object timeSource;
    public Object location;
    public Object ipLookup;
    public Object knownWifi;
    public Object logger;
    public String params;

    public FreshLocationOrKnownWifiIpJob(Object timeSource, Object location, Object ipLookup, Object knownWifi, Object logger, String params) {
        this.timeSource = timeSource;
        this.location = location;
        this.ipLookup = ipLookup;
        this.knownWifi = knownWifi;
        this.logger = logger;
        this.params = params;
    }

}
