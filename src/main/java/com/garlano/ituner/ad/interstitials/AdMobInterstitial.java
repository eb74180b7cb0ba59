/*
 * Adapts the AdMob interstitial SDK to the InterstitialBase contract. The ad unit id is read once,
 * at construction, from the application's metadata bundle. load() builds a fresh request with
 * consent and keyword options, then on the main thread creates the SDK ad object if needed and
 * asks it to load. SDK callbacks reach the manager listener through one shared AdListener, and
 * show() passes display to the SDK object.
 */
package com.garlano.ituner.ad.interstitials;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ad.AdConsentUtils;
import com.garlano.ituner.ad.AdKeywordsProvider;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class AdMobInterstitial extends InterstitialBase {

    /**
     * String resource id whose text is the metadata key under which the ad unit id is stored.
     */
    private final int mKeyStringId;
    private String mAdMobInterstitialKey;

    /**
     * Created lazily on the main thread by the first load() and reused by later loads, so the
     * listener and ad unit id are set only once.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdView;

    public AdRequest.Builder adRequest;

    @Override
    public void destroy() {
    }

    /**
     * Checks the manager listener for null on every event, because the manager sets it to null
     * when it drops this instance.
     */
    private AdListener mAdListener = new AdListener(){
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mManagerListener != null) mManagerListener.onDismiss();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            if (mManagerListener != null) mManagerListener.onLoadError();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (mManagerListener != null) mManagerListener.onLoadSuccess();
        }

        @Override
        public void onAdClicked() {
            if (mManagerListener != null) mManagerListener.onAdClicked();
        }
    };

    protected AdMobInterstitial(Activity activity, String type, AdKeywordsProvider adKeywordsProvider, int keyStringId) {
        super(type, activity,adKeywordsProvider);
        mKeyStringId = keyStringId;
        loadKeys();
    }

    @Override
    public void load() {
        // A missing or empty ad unit id fails synchronously through onLoadError, so the caller can
        // move on to its next network at once.
        if (mAdMobInterstitialKey == null || mAdMobInterstitialKey.isEmpty()) {
            if (mManagerListener != null) mManagerListener.onLoadError();
            return;
        }
        // No activity means no listener callback at all, so the caller's loading state is left
        // unchanged.
        if (mActivity == null){
            return;
        }

        adRequest = new AdRequest.Builder();

        // The "npa" extra marks the request as non-personalized for the AdMob adapter when
        // personalized ads are disabled.
        if (AdConsentUtils.personalizedAdsDisabled(mActivity)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        List<String> keywords = mAdKeywordsProvider.getAdKeywords();
        if (keywords != null){
            for (String keyword : keywords){
                adRequest.addKeyword(keyword);
            }
        }

        // The ad object is created and loaded on the main thread, so load() itself may run
        // elsewhere; results arrive later through mAdListener.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAdView == null) {
                    mInterstitialAdView = new InterstitialAd(mActivity);
                    mInterstitialAdView.setAdListener(mAdListener);
                    mInterstitialAdView.setAdUnitId(mAdMobInterstitialKey);
                }
                mInterstitialAdView.loadAd(adRequest.build());
            }
        });

    }

    @Override
    public boolean show() {
        if (mInterstitialAdView != null){
            mInterstitialAdView.show();
            return true;
        }
        return false;
    }

    @Override
    public void loadKeys() {
        // If the bundle or the key is missing, the id stays null and each load() reports a load
        // error.
        Bundle bundle = MyApplication.getInstance().getMetadataBundle();
        if (bundle != null) {
            mAdMobInterstitialKey = bundle.getString(MyApplication.getInstance().getString(mKeyStringId));
        }
    }
}
