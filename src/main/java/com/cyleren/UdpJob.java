package com.cyleren;

/**
 * The UDP job: sends its UDP probes through the test environment with the configured assets.
 */
public class UdpJob extends l2 {
    public v9 environment;
    public Object timeSource;
    public Object dataUsage;
    public Object network;
    public h3 assets;
    public ii configuration;
    public ck telephony;
    public Object eventLog;
    public h7 executor;
    public Object resultStore;
    public Object logger;
    public String params;

    public UdpJob(v9 environment, Object timeSource, Object dataUsage, Object network, h3 assets, ii configuration, ck telephony, Object eventLog, h7 executor, Object resultStore, Object logger, String params) {
        this.environment = environment;
        this.timeSource = timeSource;
        this.dataUsage = dataUsage;
        this.network = network;
        this.assets = assets;
        this.configuration = configuration;
        this.telephony = telephony;
        this.eventLog = eventLog;
        this.executor = executor;
        this.resultStore = resultStore;
        this.logger = logger;
        this.params = params;
    }

    public String B;

    /** The partial result for reply [event]; [direct] tells whether this job heard it itself. */
    public static UdpReplyResult q(UdpJob job, boolean direct, UdpReply event) {
        return new UdpReplyResult(job.B, direct, event);
    }
}
