// Stand-in for the minified name io.bidmachine.ads.networks.adaptiverendering.measurer.d
// (BidMachine not served): an adaptive-rendering ad's measurer: d its Open Measurement session, e
// and f the ad view and its tracker while measured, e(event) notes an event sent on the session,
// d() how long to wait after destroying before the next step (milliseconds).
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import com.iab.omid.library.appodeal.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

public final class d {
    public AdSession d;
    public Object e;
    public Object f;
    private final long destroyDelayMs;
    private final List<String> events = new ArrayList<>();

    public d(AdSession session, long destroyDelayMs) {
        this.d = session;
        this.destroyDelayMs = destroyDelayMs;
    }

    public void e(String event) {
        events.add(event);
    }

    public long d() {
        return destroyDelayMs;
    }
}
