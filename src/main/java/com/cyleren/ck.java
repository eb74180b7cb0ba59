package com.cyleren;

/**
 * Collects the telephony state of a test for the subscription that carries data (null for none).
 */
public class ck {
    public final v0 subscription;
    public final Object telephony;

    public ck(v0 subscription, Object telephony) {
        this.subscription = subscription;
        this.telephony = telephony;
    }
}
