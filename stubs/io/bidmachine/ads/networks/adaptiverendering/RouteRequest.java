// Stand-in (BidMachine not served) for the minified event io.bidmachine.ads.networks.
// adaptiverendering.RouteRequest as the SDK's player sends it (kind 6): tells a player listener
// that the player's release timed out, as a playback error.
package io.bidmachine.ads.networks.adaptiverendering;

public final class RouteRequest implements io.bidmachine.media3.common.util.i {
    public final int a;

    public RouteRequest(int kind) {
        this.a = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((io.bidmachine.media3.common.e0) listener).onPlayerError(
                new io.bidmachine.media3.common.PlaybackException("Player release timed out", null));
    }
}
