package io.bidmachine.util;

/** Stand-in for BidMachine's cancelable task: cancel(mayInterrupt) stops it. */
public interface Cancelable {
    void cancel(boolean mayInterrupt);
}
