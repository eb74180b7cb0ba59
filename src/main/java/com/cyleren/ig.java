/*
 * Keeps the collaborators of a job in public, mutable fields and adds no behaviour beyond l2's, so
 * the job's work lies in the code that reads these fields. The two constructors take overlapping
 * sets of dependencies in different orders. Only the first sets dataUsage, only the second sets
 * context, and neither sets G, which stays null until it is assigned from outside.
 */
package com.cyleren;

/**
 * The UPLOAD_SPEED and LATENCY jobs: the one class built with their two argument orders.
 */
public class ig extends l2 {
    public v9 environment;
    public t3 throughput;
    public j2 mapper;
    public Object network;
    public Object configRepository;
    public Object storage;
    public Object timeSource;
    public i9 resultProcessor;
    public ck telephony;
    /**
     * Null when the object is built with the constructor whose first parameter is context.
     */
    public Object dataUsage;
    public Object eventLog;
    public h7 executor;
    public Object resultStore;
    public Object logger;
    public String params;
    /**
     * Null when the object is built with the constructor whose first parameter is environment.
     */
    public android.content.Context context;
    /** The listener the upload job's threads report a failure to. */
    public Object G;

    /**
     * Many parameters share the type Object and each is stored in the field of the same name, so
     * swapping two of them at a call site still compiles. Arguments must follow this list, whose
     * order differs from the other constructor's.
     */
    public ig(v9 environment, t3 throughput, j2 mapper, Object network, Object configRepository, Object storage, Object timeSource, i9 resultProcessor, ck telephony, Object dataUsage, Object eventLog, h7 executor, Object resultStore, Object logger, String params) {
        this.environment = environment;
        this.throughput = throughput;
        this.mapper = mapper;
        this.network = network;
        this.configRepository = configRepository;
        this.storage = storage;
        this.timeSource = timeSource;
        this.resultProcessor = resultProcessor;
        this.telephony = telephony;
        this.dataUsage = dataUsage;
        this.eventLog = eventLog;
        this.executor = executor;
        this.resultStore = resultStore;
        this.logger = logger;
        this.params = params;
    }

    public ig(android.content.Context context, Object resultStore, i9 resultProcessor, h7 executor, Object timeSource, Object eventLog, Object logger, j2 mapper, Object network, Object storage, ck telephony, t3 throughput, Object configRepository, v9 environment, String params) {
        this.context = context;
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
