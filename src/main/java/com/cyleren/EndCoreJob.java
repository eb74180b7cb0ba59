package com.cyleren;

/**
 * The END_CORE job: closes the core measurement session with the device status.
 */
public class EndCoreJob extends l2 {
    public Object store;
    public Object permissions;
    public Object subscriptions;
    public Object cellInfo;
    public Object timeSource;
    public rf deviceStatus;
    public Object logger;
    public String params;

    public EndCoreJob(Object store, Object permissions, Object subscriptions, Object cellInfo, Object timeSource, rf deviceStatus, Object logger, String params) {
        this.store = store;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
        this.cellInfo = cellInfo;
        this.timeSource = timeSource;
        this.deviceStatus = deviceStatus;
        this.logger = logger;
        this.params = params;
    }

}
