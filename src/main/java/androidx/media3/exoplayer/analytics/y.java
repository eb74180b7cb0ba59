// Written for the build (uses the uploader EventLink), in place of the minified name
// androidx.media3.exoplayer.analytics.y (the app's R8 gave the name to the transport uploader's
// last step): once no events wait, the context may send again after the longest wait a server
// asked for.
package androidx.media3.exoplayer.analytics;

import com.garlano.mytunerlib.core.EventLink;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.scheduling.persistence.i;

public final class y implements com.google.android.datatransport.runtime.synchronization.a {
    private final long waitMillis;
    private final EventLink uploader;
    private final j transportContext;

    public y(long waitMillis, EventLink uploader, j transportContext) {
        this.waitMillis = waitMillis;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        long now = ((com.google.android.datatransport.runtime.time.a) uploader.ipv6Resolver).getTime();
        ((i) uploader.state).recordNextCallTime(transportContext, now + waitMillis);
        return null;
    }
}
