package com.cyleren;

/**
 * The THROUGHPUT_SERVER_RESPONSE job.
 */
public class ThroughputServerResponseJob extends l2 {
    public android.content.Context context;
    public v9 environment;
    public Object timeSource;
    public ii configuration;
    public Object logger;
    public Object eventLog;
    public h7 executor;
    public ck telephony;
    public Object location;
    public Object resultStore;
    public String params;

    public ThroughputServerResponseJob(android.content.Context context, v9 environment, Object timeSource, ii configuration, Object logger, Object eventLog, h7 executor, ck telephony, Object location, Object resultStore, String params) {
        this.context = context;
        this.environment = environment;
        this.timeSource = timeSource;
        this.configuration = configuration;
        this.logger = logger;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.location = location;
        this.resultStore = resultStore;
        this.params = params;
    }

}
