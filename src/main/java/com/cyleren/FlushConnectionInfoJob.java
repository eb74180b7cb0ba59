package com.cyleren;

/**
 * The FLUSH_CONNECTION_INFO job.
 */
public class FlushConnectionInfoJob extends l2 {
    public Object timeSource;
    public Object resultStore;
    public Object logger;
    public Object device;
    public Object source;
    public Object sdkVersion;
    public String params;

    public FlushConnectionInfoJob(Object timeSource, Object resultStore, Object logger, Object device, Object source, Object sdkVersion, String params) {
        this.timeSource = timeSource;
        this.resultStore = resultStore;
        this.logger = logger;
        this.device = device;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.params = params;
    }

}
