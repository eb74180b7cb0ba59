/*
 * Holds a single LocationCallbackAdapter, set at construction and never replaced.
 */
package com.garlano.mytunerlib.store.telephony;

import com.garlano.mytunerlib.location.LocationCallbackAdapter;

public final class SourceHolder {
    public final LocationCallbackAdapter probe;

    public SourceHolder(LocationCallbackAdapter probe) {
        this.probe = probe;
    }
}
