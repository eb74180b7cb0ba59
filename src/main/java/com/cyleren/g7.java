/*
 * Groups, for one subscription, the readers the VIDEO job takes network information from.
 */
package com.cyleren;

/**
 * The network information of the VIDEO job for one subscription.
 */
public class g7 {
    public v0 subscription;
    public dd simState;
    public i9 networkInfo;
    public Object telephony;
    public sb serviceState;
    public pj signal;

    /**
     * The fields are not final, so any of them can be replaced after construction.
     */
    public g7(v0 subscription, dd simState, i9 networkInfo, Object telephony, sb serviceState, pj signal) {
        this.subscription = subscription;
        this.simState = simState;
        this.networkInfo = networkInfo;
        this.telephony = telephony;
        this.serviceState = serviceState;
        this.signal = signal;
    }

}
