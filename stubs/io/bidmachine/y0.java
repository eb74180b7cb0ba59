// Stand-in for the minified name io.bidmachine.y0 (BidMachine not served): a task on a bid token
// (kind 1: it expired, so the stored token is dropped).
package io.bidmachine;

public final class y0 implements Runnable {
    private final BidToken token;
    private final int kind;

    public y0(BidToken token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            z0.c(token.getId());
        }
    }
}
