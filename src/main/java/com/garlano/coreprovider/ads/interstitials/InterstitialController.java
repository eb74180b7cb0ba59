/*
 * Contract for a single interstitial: load it with an activity and listener, show it, and destroy
 * it; RequestInfo.reset calls destroy.
 */
package com.garlano.coreprovider.ads.interstitials;

import android.app.Activity;

public interface InterstitialController {
    void load(Activity activity, Boolean enabled, kotlin.Pair<String, String> admobKvpFloorParameters, androidx.media3.exoplayer.offline.e listener, String suffix);

    void destroy();

    boolean show(Activity activity);
}
