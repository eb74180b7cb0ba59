// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). No ad server is
// reached: every load is answered on the main thread with a plain placeholder ad (a solid view),
// or, when a test has called setStandInNoFill(true), with the no-fill error (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static volatile boolean noFill;
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static volatile float appVolume = 1f;
    private static volatile boolean appMuted;

    private MobileAds() {
    }

    /** For tests: makes every later load report no fill (true) or fill again (false). */
    public static void setStandInNoFill(boolean value) {
        noFill = value;
    }

    public static void initialize(Context context) {
    }

    /** Starts at once; the listener is told on the main thread. */
    public static void initialize(Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
            listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus()));
    }

    public static String getVersion() {
        return "23.0.0-standin";
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** The volume (0 to 1) at which ads play; the placeholders have no sound. */
    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    static boolean isNoFill() {
        return noFill;
    }
}
