package com.cyleren;

/**
 * The VIDEO job: plays the test video through the environment and reports its playback.
 */
public class VideoJob extends l2 {
    public v9 environment;
    public Object videoPlayer;
    public Object timeSource;
    public Object network;
    public Object source;
    public g7 networkInfo;
    public Object headers;
    public Object playerFactory;
    public y videoResults;
    public Object configuration;
    public Object storage;
    public Object dataUsage;
    public Object videoConfig;
    public Object component;
    public Object logger;
    public ck telephony;
    public Object eventLog;
    public h7 executor;
    public Object resultStore;
    public String params;

    public VideoJob(v9 environment, Object videoPlayer, Object timeSource, Object network, Object source, g7 networkInfo, Object headers, Object playerFactory, y videoResults, Object configuration, Object storage, Object dataUsage, Object videoConfig, Object component, Object logger, ck telephony, Object eventLog, h7 executor, Object resultStore, String params) {
        this.environment = environment;
        this.videoPlayer = videoPlayer;
        this.timeSource = timeSource;
        this.network = network;
        this.source = source;
        this.networkInfo = networkInfo;
        this.headers = headers;
        this.playerFactory = playerFactory;
        this.videoResults = videoResults;
        this.configuration = configuration;
        this.storage = storage;
        this.dataUsage = dataUsage;
        this.videoConfig = videoConfig;
        this.component = component;
        this.logger = logger;
        this.telephony = telephony;
        this.eventLog = eventLog;
        this.executor = executor;
        this.resultStore = resultStore;
        this.params = params;
    }

}
