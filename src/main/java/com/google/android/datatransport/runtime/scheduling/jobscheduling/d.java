// Written for the build (uses the uploader EventLink), in place of the minified name com.google.android.datatransport.runtime.scheduling.jobscheduling.d:
// the uploader's reads of its event store (the store is the uploader's state slot): kind 0 asks
// whether events wait for the context, kind 1 loads the next batch.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.garlano.mytunerlib.core.EventLink;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.scheduling.persistence.i;

public final class d implements com.google.android.datatransport.runtime.synchronization.a {
    private final EventLink uploader;
    private final j transportContext;
    private final int kind;

    public d(EventLink uploader, j transportContext, int kind) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        i store = (i) uploader.state;
        if (kind == 0) {
            return store.hasPendingEventsFor(transportContext);
        }
        return store.loadBatch(transportContext);
    }
}
