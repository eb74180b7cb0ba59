// Stand-in for the minified name com.moloco.sdk.internal.publisher.nativead.model.f (Moloco not
// served): a native ad's event tracker (the event, the tracking method and its URL, if any).
package com.moloco.sdk.internal.publisher.nativead.model;

public final class f {
    public final int event;
    public final int method;
    public final String url;

    public f(int event, int method, String url) {
        this.event = event;
        this.method = method;
        this.url = url;
    }
}
