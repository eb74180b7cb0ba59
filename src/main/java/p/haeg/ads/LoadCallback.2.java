package p.haeg.ads;

import androidx.annotation.NonNull;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives interstitial load results for its owner and handles them before the owner's external
 * callback is called.
 */
public class LoadCallback extends InterstitialAdLoadCallback {
    public final AdMobInterstitial owner;

    public LoadCallback(AdMobInterstitial self) {
        this.owner = self;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // The loaded ad is handled through ClassChecker.execute instead of inline.
        ClassChecker.execute(() -> handleLoadedAd(interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (owner.externalLoadCallback != null) {
            owner.externalLoadCallback.onAdFailedToLoad(loadAdError);
        }
    }

    private void handleLoadedAd(InterstitialAd interstitialAd) {
        owner.resetAdState();
        // The network name is the mediation adapter class name. It falls back to the ADMOB name
        // when the ad is null.
        String network;
        if (interstitialAd != null) {
            network = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        } else {
            network = AdSdk.ADMOB.getName();
        }
        MediatorExtraData adWrapper = owner.createAdWrapper(owner.adRef.get(), null, null);
        AdMobMetadataCollector.collectResponseInfo(interstitialAd.getResponseInfo(), adWrapper);
        AdMobMetadataCollector.collectAdInfo(interstitialAd, adWrapper, network);
        owner.adResult = AdInstanceFactory.INSTANCE.create(owner.createAdInstance(owner.adRef.get(), adWrapper, network));
        // When isAdValid returns true, processing stops here. No handler is set, the external
        // callback is not called, and the full-screen callback is not captured.
        if (owner.isAdValid(owner.adResult, AdFormat.INTERSTITIAL)) {
            return;
        }
        owner.adHandler = owner.adResult.getAdapter();
        if (owner.adHandler != null) {
            owner.adHandler.onAdLoaded(owner.adRef.get());
        } else {
            owner.mediationTracker.onAdNotVerified(owner.adRef.get(), AdFormat.INTERSTITIAL, AdSdk.NONE, owner.adIdentifier, DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED, owner.listener);
        }
        if (owner.externalLoadCallback != null) {
            owner.externalLoadCallback.onAdLoaded(interstitialAd);
            owner.onLoadCallbackNotified();
        }
        // The app's full-screen callback is read after the app's onAdLoaded has run, so a callback
        // set there is kept and relayed. attachCallback then swaps in the owner's listener on the
        // ad.
        owner.fullScreenCallback = interstitialAd.getFullScreenContentCallback();
        owner.attachCallback();
    }
}
