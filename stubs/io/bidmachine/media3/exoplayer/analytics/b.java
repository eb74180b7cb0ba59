// Stand-in for the minified name io.bidmachine.media3.exoplayer.analytics.b (BidMachine's media3
// copy, not served): a listener of the player's analytics events.
package io.bidmachine.media3.exoplayer.analytics;

public interface b {
}
