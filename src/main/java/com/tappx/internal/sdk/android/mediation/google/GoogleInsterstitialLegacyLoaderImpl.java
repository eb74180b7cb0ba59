/*
 * Loads and shows a Google interstitial through the older InterstitialAd API: one ad object is
 * created, given the unit id and a listener, then loaded. Load results and display events reach
 * the caller through LegacyInterstitialAdListener, which reads mListener back from this loader.
 * destroy clears that field and detaches the listener, so later events are dropped.
 * hasValidDependencies lets a caller check at runtime that this API is present before choosing
 * this loader.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GoogleInsterstitialLegacyLoaderImpl implements GoogleInterstitialLoader {
    private static final boolean VERBOSE_MODE = false;
    GoogleInterstitialLoader.Listener mListener;
    private InterstitialAd googleInterstitialAd;


    public static boolean hasValidDependencies() {
        boolean ret = false;
        try {
            // getMethod throws if loadAd(AdRequest) does not exist, and the catch turns that into
            // false.
            ret = InterstitialAd.class.getMethod("loadAd", AdRequest.class) != null;
        }catch (Throwable e){}
        return ret;
    }

    @Override
    public void destroy() {
        mListener = null;
        try {
            if (googleInterstitialAd != null) {
                // Detaching the listener stops the ad object from calling back into this loader
                // after destroy.
                googleInterstitialAd.setAdListener(null);
            }
            googleInterstitialAd = null;
        }catch (Throwable ex){}
    }

    @Override
    public void load(Activity activity, final String adId, GoogleInterstitialLoader.Listener listener) {
        mListener = listener;
        GoogleInterstitialLoader.Listener loadListener = listener;
        try {
            googleInterstitialAd = new InterstitialAd(activity);
            googleInterstitialAd.setAdUnitId(adId);
            // The listener gets this loader rather than the caller's listener, so clearing
            // mListener in destroy silences it.
            googleInterstitialAd.setAdListener(new LegacyInterstitialAdListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitialAd.loadAd(adRequest);
        }catch (Throwable ex){
            // Reports synchronous failures, such as a missing class or an error while building the
            // request, as a failed load.
            loadListener.onInterstitialFailed(this);
        }
    }

    @Override
    public void show() {
        try{
            // isLoaded keeps show from running before onAdLoaded; otherwise the call is quietly
            // skipped.
            if (googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
                googleInterstitialAd.show();
            }
        }catch (Throwable ex){}
    }
}
