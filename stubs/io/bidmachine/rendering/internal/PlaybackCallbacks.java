package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine rendering's playback callbacks: the user replays the ad. */
public interface PlaybackCallbacks {
    void replay();
}
