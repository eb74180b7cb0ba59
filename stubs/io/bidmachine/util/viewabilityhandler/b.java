// Minified BidMachine name io.bidmachine.util.viewabilityhandler.b (ad SDK, not rebuilt): the
// listener of an ad view's viewability: a an event, e an event with its error, g the view shown,
// onViewabilityChanged whether it is on screen.
package io.bidmachine.util.viewabilityhandler;

public interface b {
    void a(io.bidmachine.util.viewabilitytracker.model.a event);

    void e(io.bidmachine.util.viewabilitytracker.model.a event, com.google.android.exoplayer2.source.rtsp.v error);

    void g();

    void onViewabilityChanged(boolean visible);
}
