package com.cyleren;

/**
 * The CORE job: collects the device, network, battery, audio and sensor state of one measurement.
 */
public class CoreJob extends l2 {
    public Object source;
    public Object device;
    public Object location;
    public Object storage;
    public Object simState;
    public Object permissions;
    public Object subscriptions;
    public Object configRepository;
    public Object permissionChecker;
    public Object contentSettings;
    public Object sdkVersion;
    public Object connection;
    public Object cellInfo;
    public Object networkState;
    public Object wifiInfo;
    public Object timeSource;
    public rf deviceStatus;
    public e1 battery;
    public Object screen;
    public Object call;
    public Object roaming;
    public Object ipLookup;
    public ue dateFormat;
    public Object storageStats;
    public Object audioManager;
    public Object resultStore;
    public z memory;
    public i9 activityInfo;
    public android.content.Context context;
    public y7 sensors;
    public Object storageInfo;
    public Object transfer;
    public Object logger;
    public String params;

    public CoreJob(Object source, Object device, Object location, Object storage, Object simState, Object permissions, Object subscriptions, Object configRepository, Object permissionChecker, Object contentSettings, Object sdkVersion, Object connection, Object cellInfo, Object networkState, Object wifiInfo, Object timeSource, rf deviceStatus, e1 battery, Object screen, Object call, Object roaming, Object ipLookup, ue dateFormat, Object storageStats, Object audioManager, Object resultStore, z memory, i9 activityInfo, android.content.Context context, y7 sensors, Object storageInfo, Object transfer, Object logger, String params) {
        this.source = source;
        this.device = device;
        this.location = location;
        this.storage = storage;
        this.simState = simState;
        this.permissions = permissions;
        this.subscriptions = subscriptions;
        this.configRepository = configRepository;
        this.permissionChecker = permissionChecker;
        this.contentSettings = contentSettings;
        this.sdkVersion = sdkVersion;
        this.connection = connection;
        this.cellInfo = cellInfo;
        this.networkState = networkState;
        this.wifiInfo = wifiInfo;
        this.timeSource = timeSource;
        this.deviceStatus = deviceStatus;
        this.battery = battery;
        this.screen = screen;
        this.call = call;
        this.roaming = roaming;
        this.ipLookup = ipLookup;
        this.dateFormat = dateFormat;
        this.storageStats = storageStats;
        this.audioManager = audioManager;
        this.resultStore = resultStore;
        this.memory = memory;
        this.activityInfo = activityInfo;
        this.context = context;
        this.sensors = sensors;
        this.storageInfo = storageInfo;
        this.transfer = transfer;
        this.logger = logger;
        this.params = params;
    }

}
