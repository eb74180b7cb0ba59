// Stand-in for the BidMachine SDK's entry class, not served: only the version
// constant MibeFen's network entry reads; it serves no ads.
package io.bidmachine;

public final class BidMachine {
    public static final String VERSION = "0.0.0-standin";

    private BidMachine() {
    }
}
