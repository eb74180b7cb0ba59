// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.e (Moloco not
// served): a native ad's asset as the ad's JSON lists it (its id and whether it is required).
package com.moloco.sdk.internal.publisher.nativead.model;

public abstract class e {
    public final int id;
    public final boolean required;

    protected e(int id, boolean required) {
        this.id = id;
        this.required = required;
    }
}
