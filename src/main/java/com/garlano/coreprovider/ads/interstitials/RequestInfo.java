/*
 * Tracks one interstitial slot for an ad unit and placement: its controller, load state, attempt
 * count, loading time, priority and success value. The constructor starts the slot as NOT_LOADED.
 * reset destroys any controller and returns the slot to that state so it can be loaded again.
 */
package com.garlano.coreprovider.ads.interstitials;

import org.jetbrains.annotations.NotNull;

public final class RequestInfo {

    @NotNull
    public static final InterstitialListDiff Companion = InterstitialListDiff.INSTANCE;
    public final String adUnitId;
    public InterstitialController interstitial;
    public int loadAttempts;
    public long loadingTimeMs;
    public final String placementName;
    public final Integer priority;

    // 1 = not loaded, 2 = loading, 3 = loaded, 4 = load error
    public int state;

    public Long successValue;

    public RequestInfo(String adUnitId, String placementName, Integer priority) {
        this.adUnitId = adUnitId;
        this.placementName = placementName;
        this.priority = priority;
        this.state = 1;
    }

    public final void reset() {
        InterstitialController interstitial = this.interstitial;
        if (interstitial != null) {
            // destroy runs before the field is cleared; a second reset sees null and skips it.
            interstitial.destroy();
        }
        this.interstitial = null;
        this.loadAttempts = 0;
        this.state = 1;
        // loadingTimeMs is left as it was.
        this.successValue = null;
    }

    @Override
    public final String toString() {
        InterstitialController interstitialController = this.interstitial;
        // Any state outside 1 to 4 prints null; for example, 3 prints LOADED.
        String stateName = this.state != 1 ? this.state != 2 ? this.state != 3 ? this.state != 4 ? "null" : "LOAD_ERROR" : "LOADED" : "LOADING" : "NOT_LOADED";
        int attempts = this.loadAttempts;
        long loadingMs = this.loadingTimeMs;
        Long success = this.successValue;
        StringBuilder sb = new StringBuilder();
        sb.append("RequestInfo(interstitial=");
        // adUnitId and placementName are not included in the text.
        sb.append(interstitialController);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", state=");
        sb.append(stateName);
        sb.append(", loadAttempts=");
        sb.append(attempts);
        sb.append(", loading=");
        sb.append(loadingMs);
        sb.append(", success=");
        sb.append(success);
        sb.append(")");
        return sb.toString();
    }
}
