package com.cyleren;

/**
 * The THROUGHPUT_ICMP_PING job: pings with the configured ICMP settings.
 */
public class ThroughputIcmpPingJob extends l2 {
    public android.content.Context context;
    public v9 environment;
    public Object timeSource;
    public Object network;
    public oe pingConfig;
    public Object logger;
    public Object eventLog;
    public h7 executor;
    public ck telephony;
    public Object resultStore;
    public String params;

    public ThroughputIcmpPingJob(android.content.Context context, v9 environment, Object timeSource, Object network, oe pingConfig, Object logger, Object eventLog, h7 executor, ck telephony, Object resultStore, String params) {
        this.context = context;
        this.environment = environment;
        this.timeSource = timeSource;
        this.network = network;
        this.pingConfig = pingConfig;
        this.logger = logger;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.resultStore = resultStore;
        this.params = params;
    }

}
