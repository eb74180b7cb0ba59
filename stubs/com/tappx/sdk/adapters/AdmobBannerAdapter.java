// Stand-in for Tappx's AdMob banner adapter, not served: a(error) is the AdMob error a
// Tappx banner failure is reported as (Google Mobile Ads' no-fill code).
package com.tappx.sdk.adapters;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.tappx.sdk.android.TappxAdError;

public final class AdmobBannerAdapter {
    private AdmobBannerAdapter() {
    }

    public static AdError a(TappxAdError error) {
        return new AdError(AdRequest.ERROR_CODE_NO_FILL, "Tappx: " + error, "com.tappx.sdk");
    }
}
