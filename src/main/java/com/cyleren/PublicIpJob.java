package com.cyleren;

/**
 * The PUBLIC_IP job.
 */
public class PublicIpJob extends l2 {
    public Object ipLookup;
    public Object timeSource;
    public Object storage;
    public rf deviceStatus;
    public Object logger;
    public String params;

    public PublicIpJob(Object ipLookup, Object timeSource, Object storage, rf deviceStatus, Object logger, String params) {
        this.ipLookup = ipLookup;
        this.timeSource = timeSource;
        this.storage = storage;
        this.deviceStatus = deviceStatus;
        this.logger = logger;
        this.params = params;
    }

}
