// Stand-in for the minified name io.bidmachine.measurer.c (BidMachine not served): runs a measured
// ad's periodic check (a) on the SDK's executor; kind names the step (1: one pass).
package io.bidmachine.measurer;

public final class c implements Runnable {
    private final a check;
    private final int kind;

    public c(a check, int kind) {
        this.check = check;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            check.b();
        }
    }
}
