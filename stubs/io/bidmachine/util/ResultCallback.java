package io.bidmachine.util;

/** Stand-in for BidMachine's result callback: receives one result (for example, whether a link opened). */
public interface ResultCallback {
    void onResult(Object result);
}
