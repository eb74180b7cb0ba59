package io.bidmachine.core;

/**
 * The SDK's logger, written from its caller in the build (ConnectionUtils logs a failed network
 * lookup): a failure goes to the device log through the SDK's log helper (core.a).
 */
public final class BidLogger {
    private BidLogger() {
    }

    public static void log(Throwable throwable) {
        a.i(throwable);
    }
}
