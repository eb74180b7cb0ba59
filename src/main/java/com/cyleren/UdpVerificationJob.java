package com.cyleren;

/**
 * The UDP verification job: the UDP job with its verification configuration.
 */
public class UdpVerificationJob extends l2 {
    public v9 environment;
    public Object timeSource;
    public Object dataUsage;
    public Object network;
    public ii configuration;
    public Object verifier;
    public h3 assets;
    public ck telephony;
    public Object eventLog;
    public h7 executor;
    public Object resultStore;
    public Object logger;
    public String params;

    public UdpVerificationJob(v9 environment, Object timeSource, Object dataUsage, Object network, ii configuration, Object verifier, h3 assets, ck telephony, Object eventLog, h7 executor, Object resultStore, Object logger, String params) {
        this.environment = environment;
        this.timeSource = timeSource;
        this.dataUsage = dataUsage;
        this.network = network;
        this.configuration = configuration;
        this.verifier = verifier;
        this.assets = assets;
        this.telephony = telephony;
        this.eventLog = eventLog;
        this.executor = executor;
        this.resultStore = resultStore;
        this.logger = logger;
        this.params = params;
    }

    public String D;
    public long F;
    public final java.util.HashMap<Object, Object> J = new java.util.HashMap<>();
    public final java.util.HashMap<Object, Object> K = new java.util.HashMap<>();
    public final java.util.HashMap<Object, Long> L = new java.util.HashMap<>();

    /** The partial result for reply [event], with the reply's age kept in L. */
    public static UdpVerificationReplyResult q(UdpVerificationJob job, boolean direct, UdpReply event) {
        return new UdpVerificationReplyResult(job.D, direct, event, event == null ? null : job.L.get(event.d));
    }
}
