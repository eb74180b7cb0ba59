// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.b (Moloco not
// served): a native ad's image asset (url).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class b extends e {
    public final String url;

    public b(int id, String url, boolean required) {
        super(id, required);
        this.url = url;
    }
}
