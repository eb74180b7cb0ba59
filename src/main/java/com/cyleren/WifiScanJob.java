package com.cyleren;

/**
 * The WIFI_SCAN job: scans with WifiScanner and records the access points.
 */
public class WifiScanJob extends l2 {
    public Object timeSource;
    public Object location;
    public Object permissions;
    public Object source;
    public Object device;
    public Object sdkVersion;
    public Object logger;
    public Object resultStore;
    public WifiScanner scanner;
    public k5 elementParser;
    public Object elementReader;
    public String params;

    public WifiScanJob(Object timeSource, Object location, Object permissions, Object source, Object device, Object sdkVersion, Object logger, Object resultStore, WifiScanner scanner, k5 elementParser, Object elementReader, String params) {
        this.timeSource = timeSource;
        this.location = location;
        this.permissions = permissions;
        this.source = source;
        this.device = device;
        this.sdkVersion = sdkVersion;
        this.logger = logger;
        this.resultStore = resultStore;
        this.scanner = scanner;
        this.elementParser = elementParser;
        this.elementReader = elementReader;
        this.params = params;
    }

}
