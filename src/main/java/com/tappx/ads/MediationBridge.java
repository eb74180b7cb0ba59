package com.tappx.ads;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.tappx.sdk.adapters.AdmobBannerRenderer;
import com.tappx.sdk.adapters.AdmobInterstitialRenderer;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

/**
 * Hands a Tappx banner's or interstitial's events on to AdMob's mediation, written from the AdMob
 * renderers that set it as the ad's listener: a load answers the load callback (the renderer on
 * success, its mapped error on failure); later events go to the callback that the success gave.
 */
public final class MediationBridge implements TappxBannerListener, TappxInterstitialListener {
    private final AdmobBannerRenderer bannerRenderer;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> bannerLoad;
    private final AdmobInterstitialRenderer interstitialRenderer;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> interstitialLoad;
    private MediationBannerAdCallback bannerCallback;
    private MediationInterstitialAdCallback interstitialCallback;

    public MediationBridge(AdmobBannerRenderer renderer,
                           MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.bannerRenderer = renderer;
        this.bannerLoad = callback;
        this.interstitialRenderer = null;
        this.interstitialLoad = null;
    }

    public MediationBridge(AdmobInterstitialRenderer renderer,
                           MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        this.bannerRenderer = null;
        this.bannerLoad = null;
        this.interstitialRenderer = renderer;
        this.interstitialLoad = callback;
    }

    @Override
    public void onBannerLoaded(TappxBanner banner) {
        bannerCallback = bannerLoad.onSuccess(bannerRenderer);
        if (bannerCallback != null) bannerCallback.reportAdImpression();
    }

    @Override
    public void onBannerLoadFailed(TappxBanner banner, TappxAdError error) {
        bannerLoad.onFailure(AdmobBannerRenderer.toAdError(bannerRenderer, error));
    }

    @Override
    public void onBannerClicked(TappxBanner banner) {
        if (bannerCallback != null) bannerCallback.reportAdClicked();
    }

    @Override
    public void onBannerExpanded(TappxBanner banner) {
        if (bannerCallback != null) bannerCallback.onAdOpened();
    }

    @Override
    public void onBannerCollapsed(TappxBanner banner) {
        if (bannerCallback != null) bannerCallback.onAdClosed();
    }

    @Override
    public void onInterstitialLoaded(TappxInterstitial interstitial) {
        interstitialCallback = interstitialLoad.onSuccess(interstitialRenderer);
    }

    @Override
    public void onInterstitialLoadFailed(TappxInterstitial interstitial, TappxAdError error) {
        interstitialLoad.onFailure(AdmobInterstitialRenderer.toAdError(interstitialRenderer, error));
    }

    @Override
    public void onInterstitialShown(TappxInterstitial interstitial) {
        if (interstitialCallback != null) {
            interstitialCallback.onAdOpened();
            interstitialCallback.reportAdImpression();
        }
    }

    @Override
    public void onInterstitialClicked(TappxInterstitial interstitial) {
        if (interstitialCallback != null) interstitialCallback.reportAdClicked();
    }

    @Override
    public void onInterstitialDismissed(TappxInterstitial interstitial) {
        if (interstitialCallback != null) interstitialCallback.onAdClosed();
    }
}
