package com.cyleren;

/**
 * The SEND_RESULTS job: hands the stored results of the data type filter to the uploader.
 */
public class SendResultsJob extends l2 {
    public Object api;
    public Object config;
    public ub uploader;
    public Object dataUsage;
    public Object timeSource;
    public Object database;
    public Object resultsDao;
    public Object storage;
    public java.util.List<?> interceptors;
    public JobType dataTypeFilter;
    public Object logger;
    public String params;

    public SendResultsJob(Object api, Object config, ub uploader, Object dataUsage, Object timeSource, Object database, Object resultsDao, Object storage, java.util.List<?> interceptors, JobType dataTypeFilter, Object logger, String params) {
        this.api = api;
        this.config = config;
        this.uploader = uploader;
        this.dataUsage = dataUsage;
        this.timeSource = timeSource;
        this.database = database;
        this.resultsDao = resultsDao;
        this.storage = storage;
        this.interceptors = interceptors;
        this.dataTypeFilter = dataTypeFilter;
        this.logger = logger;
        this.params = params;
    }

}
