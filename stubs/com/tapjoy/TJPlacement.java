// Stand-in for Tapjoy's TJPlacement (an ad network's SDK, not served here), as
// the ad quality SDK reaches it: it keeps the listeners set on it.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public void setListener(TJPlacementListener listener) {
        this.listener = listener;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }
}
