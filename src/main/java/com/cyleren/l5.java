package com.cyleren;

/**
 * The TRIM_DATABASE_TABLES and LOW_DATA_TRANSFER jobs: each works on the store it is given.
 */
public class l5 extends l2 {
    public Object store;
    public Object timeSource;
    public Object logger;
    public String params;

    public l5(Object store, Object timeSource, Object logger, String params) {
        this.store = store;
        this.timeSource = timeSource;
        this.logger = logger;
        this.params = params;
    }

}
