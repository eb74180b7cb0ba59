// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). Lets the format
// packages reach the stand-in's load answer and full-screen placeholder.
package com.google.android.gms.ads;

import android.app.Activity;

public final class StandInAccess {
    private StandInAccess() {
    }

    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        MobileAds.answer(callback, ad);
    }

    public static void showFullScreen(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid) {
        FullScreenPlaceholder.show(activity, callback, paid);
    }
}
