/*
 * Bundles seventeen values in public, non-final fields so one v9 can carry them together; it
 * defines no methods. Five fields have concrete types (Context, w, ph, i9, e1), and the other
 * twelve are plain Object.
 */
package com.cyleren;

/**
 * The test environment every speed test runs in: servers, network, threads and clocks.
 */
public class v9 {
    public android.content.Context context;
    public Object permissions;
    public w serverSelector;
    public Object httpClient;
    public Object storage;
    public Object testConfig;
    public Object source;
    public Object traffic;
    public Object connectivity;
    public Object device;
    public Object wifi;
    public ph threadNames;
    public i9 servers;
    public e1 networkState;
    /**
     * first, second and third are kept in constructor order and are all typed Object, so nothing
     * here tells them apart.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Assigns the seventeen arguments to their fields in the order given, without null checks.
     */
    public v9(android.content.Context context, Object permissions, w serverSelector, Object httpClient, Object storage, Object testConfig, Object source, Object traffic, Object connectivity, Object device, Object wifi, ph threadNames, i9 servers, e1 networkState, Object first, Object second, Object third) {
        this.context = context;
        this.permissions = permissions;
        this.serverSelector = serverSelector;
        this.httpClient = httpClient;
        this.storage = storage;
        this.testConfig = testConfig;
        this.source = source;
        this.traffic = traffic;
        this.connectivity = connectivity;
        this.device = device;
        this.wifi = wifi;
        this.threadNames = threadNames;
        this.servers = servers;
        this.networkState = networkState;
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
