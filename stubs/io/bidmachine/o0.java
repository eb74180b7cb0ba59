// Stand-in (BidMachine not served) for the minified runnable io.bidmachine.o0 as the SDK's event
// sender posts it (kind 1): logs that an SDK event (a) was sent with its error (b).
package io.bidmachine;

public final class o0 implements Runnable {
    public final int a;
    public final io.bidmachine.utils.a b;
    public final int c;

    public o0(int event, io.bidmachine.utils.a error, int kind) {
        this.a = event;
        this.b = error;
        this.c = kind;
    }

    @Override
    public void run() {
        io.bidmachine.core.a.d("SDK event " + a + " sent with error " + b);
    }
}
