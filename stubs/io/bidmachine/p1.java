// Stand-in (BidMachine not served) for the minified runnable io.bidmachine.p1: logs the delay (ms)
// before the SDK's init request is tried again.
package io.bidmachine;

public final class p1 implements Runnable {
    public final long a;

    public p1(long delay) {
        this.a = delay;
    }

    @Override
    public void run() {
        io.bidmachine.core.a.d("Init request retried in " + a + " ms");
    }
}
