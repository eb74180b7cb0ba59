package com.cyleren;

/**
 * A subscription listener; flag says whether it replaces the registered one.
 */
public class k2 {
    public boolean flag;
    public v0 subscription;

    public k2(boolean flag, v0 subscription) {
        this.flag = flag;
        this.subscription = subscription;
    }

}
