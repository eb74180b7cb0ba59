/*
 * Loads and shows a Google Mobile Ads interstitial for a mediation listener. The load method keeps
 * a weak reference to the activity and the listener, then starts an asynchronous load whose
 * callback goes to a GoogleInterstitialLoadHandler built around this loader. The show method does
 * nothing unless mInterstitialAd is set and the activity is still reachable. The destroy method
 * drops both the ad and the listener.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

public class GoogleInsterstitialLoaderImpl implements GoogleInterstitialLoader {
    private static final boolean VERBOSE_MODE = false;
    /**
     * Nothing in this class assigns it, so show stays a no-op until it is set elsewhere.
     */
    InterstitialAd mInterstitialAd;
    GoogleInterstitialLoader.Listener mListener;
    /**
     * Starts as an empty reference, so calling show before load finds a null activity instead of
     * throwing.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * Checks by reflection that the linked ads library has the four-argument static load method;
     * any throwable, such as a missing class or method, gives false.
     */
    public static boolean hasValidDependencies() {
        try {
            Class<?>[] signature = new Class<?>[] { Context.class, String.class, AdRequest.class, InterstitialAdLoadCallback.class };
            return InterstitialAd.class.getMethod("load", signature) != null;
        }catch (Throwable e){}
        return false;
    }

    @Override
    public void destroy() {
        mInterstitialAd = null;
        mListener = null;
    }

    @Override
    public void load(Activity activity, String adId, GoogleInterstitialLoader.Listener listener) {
        activityRef = new WeakReference<Activity>(activity);
        mListener = listener;
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adId, adRequest,
                    new GoogleInterstitialLoadHandler(this));
        }catch (Throwable ex){
            mListener.onInterstitialFailed(this);
        }
    }

    @Override
    public void show() {
        try {
            Activity act = activityRef.get();
            if (act != null && mInterstitialAd != null) {
                // The content callback is attached just before showing, so full-screen events are
                // routed back to this loader.
                mInterstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                mInterstitialAd.show(act);
            }
        }catch (Throwable ex){}
    }
}
