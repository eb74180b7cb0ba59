/*
 * Holds the WIFI_SCAN job's dependencies: the scanner eg, element parser k5, location, permissions
 * and result store, plus its parameter string. The constructor stores each argument unchanged.
 */
package com.cyleren;

/**
 * The WIFI_SCAN job: scans with eg and records the access points.
 */
public class ha extends l2 {
    public Object timeSource;
    public Object location;
    public Object permissions;
    public Object source;
    public Object device;
    public Object sdkVersion;
    public Object logger;
    public Object resultStore;
    /**
     * Its d stays -1 until the first scan.
     */
    public eg scanner;
    public k5 elementParser;
    public Object elementReader;
    public String params;

    /**
     * Nine of the twelve arguments are typed Object, so a swapped pair compiles.
     */
    public ha(Object timeSource, Object location, Object permissions, Object source, Object device, Object sdkVersion, Object logger, Object resultStore, eg scanner, k5 elementParser, Object elementReader, String params) {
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
