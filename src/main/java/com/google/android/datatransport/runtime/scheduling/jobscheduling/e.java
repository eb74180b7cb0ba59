// Written for the build (uses the uploader EventLink), in place of the minified name com.google.android.datatransport.runtime.scheduling.jobscheduling.e:
// after a transient failure, counts the attempt on the batch's events and keeps the context from
// sending again before now plus the wait the server asked for.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.garlano.mytunerlib.core.EventLink;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.scheduling.persistence.i;

public final class e implements com.google.android.datatransport.runtime.synchronization.a {
    private final EventLink uploader;
    private final Iterable<?> events;
    private final j transportContext;
    private final long waitMillis;

    public e(EventLink uploader, Iterable<?> events, j transportContext, long waitMillis) {
        this.uploader = uploader;
        this.events = events;
        this.transportContext = transportContext;
        this.waitMillis = waitMillis;
    }

    @Override
    public Object execute() {
        i store = (i) uploader.state;
        store.recordFailure(events);
        long now = ((com.google.android.datatransport.runtime.time.a) uploader.ipv6Resolver).getTime();
        store.recordNextCallTime(transportContext, now + waitMillis);
        return null;
    }
}
