package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine rendering's player callbacks: the user skips the ad. */
public interface PlayerCallbacks {
    void onSkip();
}
