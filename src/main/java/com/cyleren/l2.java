package com.cyleren;

/**
 * A job of the measurement SDK, as JobFactory builds it for a job type. g says whether the job is
 * running and i is the listener its child results go to.
 */
public abstract class l2 {
    public boolean g;
    public qd i;
}
