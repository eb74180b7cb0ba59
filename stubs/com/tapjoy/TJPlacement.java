// Stand-in (ironsource part) for Tapjoy's TJPlacement (an ad network's SDK, not served here), as
// the ad quality SDK reaches it: it keeps the listener set on it.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;

    public void setListener(TJPlacementListener listener) {
        this.listener = listener;
    }

    public TJPlacementListener getListener() {
        return listener;
    }
}
