// Stand-in for the minified name io.bidmachine.measurer.a (BidMachine not served): a measured ad's
// periodic check: each run (b) counts one more pass.
package io.bidmachine.measurer;

public final class a {
    public int passes;

    public void b() {
        passes++;
    }
}
