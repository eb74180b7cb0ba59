// Minified BidMachine name io.bidmachine.rendering.ad.view.g (ad SDK, not rebuilt: a plain stand-in):
// the ad view as its viewability listener (the app's MediaSessionCallback kind 3) reaches it: a its
// log tag, a(event, error) takes a viewability event, b(shown) whether it was shown before, h the
// view left the screen. It keeps the last event, whether it is on screen and what its load
// callbacks told it; no ad is shown here. e_3 is built by the name constructor, whose flags the
// callers read as AtomicBooleans.
package io.bidmachine.rendering.ad.view;

public class g {
    public final String a = "AdView";
    public io.bidmachine.util.viewabilitytracker.model.a lastEvent;
    public com.google.android.exoplayer2.source.rtsp.v lastError;
    public boolean onScreen;
    /** The ad's state (e_3), and whether the view was told its ad expired. */
    public final com.garlano.mytunerlib.core.AdStateManager e_3 = new com.garlano.mytunerlib.core.AdStateManager(a);
    public volatile boolean expired;
    /** Whether the view was told its ad loaded, and the last load failure it was told of. */
    public volatile boolean loaded;
    public volatile io.bidmachine.rendering.model.h0 loadError;

    public void a(io.bidmachine.util.viewabilitytracker.model.a event, com.google.android.exoplayer2.source.rtsp.v error) {
        lastEvent = event;
        lastError = error;
    }

    public void b(boolean shownBefore) {
        onScreen = true;
    }

    public void h() {
        onScreen = false;
    }
}
