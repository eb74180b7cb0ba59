// Stand-in for the Ixnedor SDK's banner request (the ad network is not served): no ad network runs
// here, so load finishes with no banner and a no-fill error; b hands a finished request's outcome
// to its callback.
package com.ixnedor.sdk.ads.banner;

import android.content.Context;

public class BannerRequest {
    public final Context context;

    /** Told when the request has finished: a creator for the banner, or null and the error. */
    public interface Callback {
        void onFinished(BannerCreator bannerCreator, String error);
    }

    public BannerRequest(Context context) {
        this.context = context;
    }

    public void load(String placementId, Callback callback) {
        b(this, callback, placementId, null, "no fill");
    }

    public static void b(BannerRequest request, Callback callback, String placementId, BannerCreator bannerCreator, String error) {
        callback.onFinished(bannerCreator, error);
    }
}
