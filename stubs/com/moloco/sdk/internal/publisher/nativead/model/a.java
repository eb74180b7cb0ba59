// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.a (Moloco not
// served): a native ad's data asset (value).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class a extends e {
    public final String value;

    public a(int id, String value, boolean required) {
        super(id, required);
        this.value = value;
    }
}
