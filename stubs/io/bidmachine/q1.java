// Stand-in (BidMachine not served) for the minified name io.bidmachine.q1: the SDK's init request
// run for its init manager (a). The SDK's API server is not reached here: the request is only
// logged, and the manager gets no answer.
package io.bidmachine;

public final class q1 implements Runnable {
    public final r1 a;

    public q1(r1 manager) {
        this.a = manager;
    }

    @Override
    public void run() {
        io.bidmachine.core.a.d("Init request not sent: no SDK server here");
    }
}
