/*
 * Defines what every interstitial ad network provides: load, show, key loading and teardown. The
 * base holds the activity, keyword provider, network type name and the listener that receives load
 * and display events. It also holds the origin that caused a show. Factory maps a network type
 * name to a configured subclass.
 */
package com.garlano.ituner.ad.interstitials;

import android.app.Activity;

import com.garlano.ituner.ad.AdKeywordsProvider;
import com.garlano.itunerlib.R;

public abstract class InterstitialBase {
    /**
     * The manager sets Zapping when the click threshold triggered a show and Timer when the time
     * threshold did; None means unset.
     */
    public enum Origin {
        None,
        Zapping,
        Timer,
    }

    public static class Factory {
        public static InterstitialBase createInstance(String type, Activity activity, AdKeywordsProvider adKeywordsProvider) throws IllegalArgumentException{
            // Both names create the AdMob adapter and differ only in which metadata key resource
            // holds the ad unit id; matching is case-sensitive.
            if (type.equals("admob")) {
                return new AdMobInterstitial(
                        activity,
                        type,
                        adKeywordsProvider,
                        R.string.manifest_key_pub_admob_interstitial_premium
                );
            } else if (type.equals("admob_5")) {
                return new AdMobInterstitial(
                        activity,
                        type,
                        adKeywordsProvider,
                        R.string.manifest_key_pub_admob_interstitial
                );
            } else {
                // The manager catches this and moves on as it would after a failed load.
                throw new IllegalArgumentException(String.format("Unknown network '%s'", type));
            }
        }
    }

    protected final String mType;
    protected final Activity mActivity;
    protected final AdKeywordsProvider mAdKeywordsProvider;
    /**
     * May be null; subclasses check it before each callback.
     */
    protected InterstitialListener mManagerListener;
    protected Origin mOrigin = Origin.None;

    protected InterstitialBase(String type, Activity activity, AdKeywordsProvider adKeywordsProvider) {
        mType = type;
        mActivity = activity;
        mAdKeywordsProvider = adKeywordsProvider;
    }

    public abstract void load();
    public abstract boolean show();
    public abstract void loadKeys();
    public abstract void destroy();

    public void setManagerListener(InterstitialListener listener) {
        mManagerListener = listener;
    }

    public String getType() {
        return mType;
    }

    public void setOrigin(Origin origin) {
        mOrigin = origin;
    }

    public Origin getOrigin() {
        return mOrigin;
    }

}
