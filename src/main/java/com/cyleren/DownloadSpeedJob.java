package com.cyleren;

/**
 * The DOWNLOAD_SPEED job.
 */
public class DownloadSpeedJob extends l2 {
    public Object resultStore;
    public i9 resultProcessor;
    public h7 executor;
    public Object timeSource;
    public Object eventLog;
    public Object logger;
    public j2 mapper;
    public Object network;
    public Object storage;
    public ck telephony;
    public t3 throughput;
    public Object configRepository;
    public v9 environment;
    public String params;

    public DownloadSpeedJob(Object resultStore, i9 resultProcessor, h7 executor, Object timeSource, Object eventLog, Object logger, j2 mapper, Object network, Object storage, ck telephony, t3 throughput, Object configRepository, v9 environment, String params) {
        this.resultStore = resultStore;
        this.resultProcessor = resultProcessor;
        this.executor = executor;
        this.timeSource = timeSource;
        this.eventLog = eventLog;
        this.logger = logger;
        this.mapper = mapper;
        this.network = network;
        this.storage = storage;
        this.telephony = telephony;
        this.throughput = throughput;
        this.configRepository = configRepository;
        this.environment = environment;
        this.params = params;
    }

}
