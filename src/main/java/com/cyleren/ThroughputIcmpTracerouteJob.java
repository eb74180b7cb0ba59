package com.cyleren;

/**
 * The THROUGHPUT_ICMP_TRACEROUTE job.
 */
public class ThroughputIcmpTracerouteJob extends l2 {
    public android.content.Context context;
    public v9 environment;
    public Object timeSource;
    public Object network;
    public Object logger;
    public Object eventLog;
    public h7 executor;
    public ck telephony;
    public Object resultStore;
    public String params;

    public ThroughputIcmpTracerouteJob(android.content.Context context, v9 environment, Object timeSource, Object network, Object logger, Object eventLog, h7 executor, ck telephony, Object resultStore, String params) {
        this.context = context;
        this.environment = environment;
        this.timeSource = timeSource;
        this.network = network;
        this.logger = logger;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.resultStore = resultStore;
        this.params = params;
    }

}
