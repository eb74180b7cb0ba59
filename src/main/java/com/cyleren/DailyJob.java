package com.cyleren;

/**
 * The DAILY job.
 */
public class DailyJob extends l2 {
    public Object device;
    public Object source;
    public Object sdkVersion;
    public Object timeSource;
    public Object configRepository;
    public Object permissions;
    public Object component;
    public Object connection;
    public Object dailyCollector;
    public Object location;
    public Object resultStore;
    public Object storageInfo;
    public rf deviceStatus;
    public Object headers;
    public Object ipLookup;
    public Object logger;
    public String params;

    public DailyJob(Object device, Object source, Object sdkVersion, Object timeSource, Object configRepository, Object permissions, Object component, Object connection, Object dailyCollector, Object location, Object resultStore, Object storageInfo, rf deviceStatus, Object headers, Object ipLookup, Object logger, String params) {
        this.device = device;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.timeSource = timeSource;
        this.configRepository = configRepository;
        this.permissions = permissions;
        this.component = component;
        this.connection = connection;
        this.dailyCollector = dailyCollector;
        this.location = location;
        this.resultStore = resultStore;
        this.storageInfo = storageInfo;
        this.deviceStatus = deviceStatus;
        this.headers = headers;
        this.ipLookup = ipLookup;
        this.logger = logger;
        this.params = params;
    }

}
