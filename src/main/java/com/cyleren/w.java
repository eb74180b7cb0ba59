package com.cyleren;

/**
 * Selects the test server: the context, the configuration and the network, with kind as its role.
 */
public class w implements ServerSelector {
    public android.content.Context context;
    public Object testConfig;
    public Object permissions;
    public Object source;
    public Object network;
    public Object device;
    public int kind;

    public w(android.content.Context context, Object testConfig, Object permissions, Object source, Object network, Object device, int kind) {
        this.context = context;
        this.testConfig = testConfig;
        this.permissions = permissions;
        this.source = source;
        this.network = network;
        this.device = device;
        this.kind = kind;
    }

}
