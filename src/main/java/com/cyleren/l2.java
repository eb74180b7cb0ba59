package com.cyleren;

/**
 * A job of the measurement SDK, as JobFactory builds it for a job type. g says whether the job is
 * running and i is the listener its child results go to. g() is the job's type name (JobFactory
 * sets name to the type it built the job for), as the runner and the media type check read it.
 */
public abstract class l2 {
    public boolean g;
    public qd i;
    public String name;

    public String g() {
        return name;
    }
}
