/*
 * Loads and shows a Google rewarded ad through the static RewardedAd.load API. load stores a weak
 * Activity reference and the listener, then passes this loader to GoogleRewardedLoadHandler. show
 * needs both a live Activity and a non-null rewardedAd; this class only clears rewardedAd, so it
 * is filled from outside. During display, RewardedContentCallback and RewardedUserEarnedListener
 * send events to mListener, which destroy nulls so late events are dropped.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;

public class GoogleRewardedLoaderImpl implements GoogleRewardedLoader {
    private static final boolean VERBOSE_MODE = false;
    /**
     * Weak so a finished Activity can be collected; show returns early once it is gone.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    RewardedAd rewardedAd;
    GoogleRewardedLoader.Listener mListener;

    public static boolean hasValidDependencies() {
        try {
            Class<?>[] signature = new Class<?>[] { Context.class, String.class, AdRequest.class, RewardedAdLoadCallback.class };
            // getMethod throws when the signature is missing, so reaching the return means the API
            // exists.
            return RewardedAd.class.getMethod("load", signature) != null;
        }catch (Throwable e){
        }
        return false;
    }

    @Override
    public void destroy() {
        this.rewardedAd = null;
        this.mListener = null;
    }

    @Override
    public void load(Activity activity, String adId, GoogleRewardedLoader.Listener listener) {
        activityRef = new WeakReference<Activity>(activity);
        this.mListener = listener;
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, adId, adRequest,
                    new GoogleRewardedLoadHandler(this));
        }catch (Throwable ex){
            // Uses the argument rather than the field, so the failure still reaches this call's
            // listener.
            listener.onRewardedLoadFailed(this);
        }
    }

    @Override
    public void show() {
        Activity act = activityRef.get();
        if (act == null) {
            return;
        }

        if (rewardedAd != null) {
            try {
                // Both callbacks are attached at show time: one for screen events, one for the
                // earned reward.
                rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
                rewardedAd.show(act, new RewardedUserEarnedListener(this));
            }catch (Throwable ex){
            }
        }
    }
}
