package com.cyleren;

/**
 * The HTTP_HEAD_LATENCY job.
 */
public class HttpHeadLatencyJob extends l2 {
    public v9 environment;
    public Object timeSource;
    public Object logger;
    public String params;

    public HttpHeadLatencyJob(v9 environment, Object timeSource, Object logger, String params) {
        this.environment = environment;
        this.timeSource = timeSource;
        this.logger = logger;
        this.params = params;
    }

}
