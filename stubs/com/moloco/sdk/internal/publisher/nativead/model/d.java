// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.d (Moloco not
// served): a native ad's video asset (vastTag).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class d extends e {
    public final String vastTag;

    public d(int id, String vastTag, boolean required) {
        super(id, required);
        this.vastTag = vastTag;
    }
}
