package com.cyleren;

/**
 * The OPTIONAL_LOCATION, VALID_LOCATION and MANDATORY_LOCATION jobs; required says whether a
 * valid location is needed.
 */
public class n6 extends l2 {
    public String jobName;
    public boolean required;
    public Object location;
    public Object timeSource;
    public Object logger;
    public String params;

    public n6(String jobName, boolean required, Object location, Object timeSource, Object logger, String params) {
        this.jobName = jobName;
        this.required = required;
        this.location = location;
        this.timeSource = timeSource;
        this.logger = logger;
        this.params = params;
    }

}
