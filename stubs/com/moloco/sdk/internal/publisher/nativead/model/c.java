// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.c (Moloco not
// served): a native ad's title asset (text).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class c extends e {
    public final String text;

    public c(int id, String text, boolean required) {
        super(id, required);
        this.text = text;
    }
}
