// Stand-in (BidMachine not served) for the minified task io.bidmachine.ads.networks.gam_dynamic.
// CreateSessionContinuation as the SDK's player posts it (kind 12): releases the analytics
// collector (a), whose listeners get no more events.
package io.bidmachine.ads.networks.gam_dynamic;

public final class CreateSessionContinuation implements Runnable {
    public final io.bidmachine.media3.exoplayer.analytics.d a;
    public final int b;

    public CreateSessionContinuation(io.bidmachine.media3.exoplayer.analytics.d collector, int kind) {
        this.a = collector;
        this.b = kind;
    }

    @Override
    public void run() {
        a.e.e();
    }
}
