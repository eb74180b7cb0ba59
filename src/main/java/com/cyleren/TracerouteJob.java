package com.cyleren;

/**
 * The TRACEROUTE job.
 */
public class TracerouteJob extends l2 {
    public Object timeSource;
    public Object tracer;
    public Object eventLog;
    public h7 executor;
    public ck telephony;
    public Object resultStore;
    public Object logger;
    public String params;

    public TracerouteJob(Object timeSource, Object tracer, Object eventLog, h7 executor, ck telephony, Object resultStore, Object logger, String params) {
        this.timeSource = timeSource;
        this.tracer = tracer;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.resultStore = resultStore;
        this.logger = logger;
        this.params = params;
    }

}
