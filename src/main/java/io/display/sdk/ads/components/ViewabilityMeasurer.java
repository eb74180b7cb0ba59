/*
 * Holds the state shared with the polling runnable: the delay between checks, the stop flag, the
 * listener and the last reported percentage.
 */
package io.display.sdk.ads.components;

public final class ViewabilityMeasurer {
    public long interval;
    public boolean stopped = false;
    public OnViewabilityChangeListener listener = null;
    /**
     * Starts at 0, so a first visible reading that rounds to 0 is not reported.
     */
    int viewablePercent = 0;

    public ViewabilityMeasurer(long ms) {
        interval = ms;
    }

    public abstract static class OnViewabilityChangeListener {
        public abstract void onViewabilityChange(int viewablePercent);
    }
}
