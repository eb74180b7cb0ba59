package com.pelririx.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/**
 * Acts both as the load callback for InterstitialAd and as the mediation ad handed back to the
 * Google Mobile Ads SDK.
 */
public class InterstitialCustomEventLoader extends InterstitialAdLoadCallback

        implements MediationInterstitialAd{

    /** The configuration used to load and show the interstitial ad. */
    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
            mediationAdLoadCallback;
    private MediationInterstitialAdCallback interstitialAdCallback;
    private static final String TAG = "InterstitialCustomEvent";
    private InterstitialAd interstitialAd;

    public InterstitialCustomEventLoader(
            MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    mediationAdLoadCallback) {
        this.mediationInterstitialAdConfiguration = mediationInterstitialAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }

    /**
     * Code 101 in the "Custom Event" domain is the failure reported when the server parameter
     * holds no ad unit ID.
     */
    public static AdError createCustomEventNoAdIdError() {
        return new AdError(101,
                "Ad unit id is empty",
                "Custom Event");
    }

    public AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }

    /** Loads an ad using App configured interstitial event. */
    public void loadAd() {

        // The ad unit ID is sent as a server parameter.
        final String adUnitId =
                mediationInterstitialAdConfiguration
                        .getServerParameters()
                        .getString("parameter");

        /* A common pattern among adapters is to check to make sure
           it has a
         * non-null, non-empty ID. Handle potential issues here.
         */
        if (TextUtils.isEmpty(adUnitId)) {
            // Returning here means onFailure is the only callback for this request; no load is
            // started.
            mediationAdLoadCallback.onFailure(createCustomEventNoAdIdError());
            return;
        }

        Context mContext = mediationInterstitialAdConfiguration.getContext();

        /*
         * Start the interstitial ad request with the ad unit ID from the parameters.
         */
        InterstitialAd.load(mContext, adUnitId, createAdRequest(), this);
    }

    /**
     * Show the loaded interstitial ad. Called when showing an interstitial ad is desired.
     */
    @Override
    public void showAd(@NonNull Context context) {
        // The ad is shown on the activity from the mediation configuration.
        if (interstitialAd !=null) {
            // This uses the configuration's context, not the context argument, and the cast throws
            // ClassCastException unless it is an Activity. If no ad has loaded, nothing is shown
            // and no callback fires.
            interstitialAd.show((Activity) mediationInterstitialAdConfiguration
                    .getContext());
        }
    }

    /** Called when an ad is successfully loaded. */
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Notify the Google Mobile Ads SDK that the custom event interstitial ad asset has been
        // successfully loaded.
        // The custom event can now be displayed.
        this.interstitialAd = interstitialAd;
        // Store the callback.
        interstitialAdCallback = mediationAdLoadCallback.onSuccess(this);
        // Type 1 sends every event to the interstitial branch of FullScreenAdCallback. It is
        // attached after onSuccess, so interstitialAdCallback is already set when show events
        // arrive.
        this.interstitialAd.setFullScreenContentCallback(
                new FullScreenAdCallback(this, 1));

    }

    /**
     * Called when an ad request has failed. For example, this could be called when the ad for the
     * third party ad network failed to load due to a network error.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Pass the load error on to the Google Mobile Ads SDK.
        mediationAdLoadCallback.onFailure(adError);
    }

    /**
     * Gives FullScreenAdCallback access to the private callback. The result is null until
     * onAdLoaded has run.
     */
    public static MediationInterstitialAdCallback getInterstitialAdCallback(
            com.pelririx.Adaptor.InterstitialCustomEventLoader mediationConfiguration) {
        return mediationConfiguration.interstitialAdCallback;
    }

    /**
     * Gives FullScreenAdCallback the context that its failure toast needs.
     */
    public static MediationInterstitialAdConfiguration getMediationInterstitialAdConfiguration(
            com.pelririx.Adaptor.InterstitialCustomEventLoader mediationConfiguration) {
        return mediationConfiguration.mediationInterstitialAdConfiguration;
    }
}
