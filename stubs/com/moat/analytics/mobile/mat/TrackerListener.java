// Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.mat, not served here; a measurement service):
// hears a tracker start, fail to start or stop.
package com.moat.analytics.mobile.mat;

public interface TrackerListener {
    void onTrackingStarted(String message);

    void onTrackingFailedToStart(String message);

    void onTrackingStopped(String message);
}
