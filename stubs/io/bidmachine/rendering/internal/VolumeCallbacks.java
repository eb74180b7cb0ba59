package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine rendering's volume callbacks: sound turned on or off by the user. */
public interface VolumeCallbacks {
    void onVolumeOn(Integer id);

    void onVolumeOff(Integer id);
}
