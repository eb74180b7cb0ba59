/*
 * Loads a rewarded ad through the Google Mobile Ads SDK for a mediation custom event. loadAd reads
 * the ad unit ID from the "parameter" server value, keeps the context as an Activity, and starts
 * RewardedAd.load with this object as the load callback. On success it stores the mediation
 * callback and attaches a FullScreenAdCallback of adType 0, which routes show events back here. On
 * failure it forwards the error and re-enables the rewarded load button.
 */
package com.pelririx.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tordato.radios.egypt.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedCustomEventLoader extends RewardedAdLoadCallback implements MediationRewardedAd {

    public RewardedCustomEventLoader(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                                     MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        this.mediationRewardedAdConfiguration = mediationRewardedAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }


    private final MediationRewardedAdConfiguration mediationRewardedAdConfiguration;
    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback;
    private MediationRewardedAdCallback rewardedAdCallback;
    private static final String TAG = "RewardedCustomEvent";
    private RewardedAd rewardedAd;
    /**
     * Set in loadAd before the request starts, so the failure handlers can reach the button. The
     * cast requires the configuration context to be an Activity.
     */
    Activity activity;

    public void loadAd() {
        final String adUnitId = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
        if (TextUtils.isEmpty(adUnitId)) {
            // A null or empty ad unit ID ends the load here and sends no request.
            coil.intercept.a.l(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty", "iion",
                    mediationAdLoadCallback);
            return;
        }

        activity = (Activity) mediationRewardedAdConfiguration.getContext();

        RewardedAd.load(mediationRewardedAdConfiguration.getContext(), adUnitId,
                new AdRequest.Builder().build(), RewardedCustomEventLoader.this);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error.
        mediationAdLoadCallback.onFailure(loadAdError);
        activity.findViewById(R.id.rewarded_load_button).setEnabled(true);
    }

    @Override
    public void showAd(@NonNull Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // If no ad has loaded yet, nothing is shown and no failure is reported.
            if (rewardedAd != null) {
                String.valueOf(activity);

                Activity finalActivity = activity;
                rewardedAd.show(activity, new RewardEarnedListener(this, finalActivity));
            }
        } else {
            // A non-Activity context counts as a show failure with code 0. This relies on
            // rewardedAdCallback already being set by onAdLoaded.
            rewardedAdCallback.onAdFailedToShow(new AdError(0, "The rewarded ad failed to show.", "iion"));
        }

    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // Stored before the full-screen callback is attached, because FullScreenAdCallback reads
        // it through getRewardedAdCallback.
        rewardedAdCallback = mediationAdLoadCallback.onSuccess(RewardedCustomEventLoader.this);
        this.rewardedAd = rewardedAd;
        this.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(RewardedCustomEventLoader.this, 0));
    }

    public static MediationRewardedAdConfiguration getMediationRewardedAdConfiguration(RewardedCustomEventLoader mediationConfiguration) {
        return mediationConfiguration.mediationRewardedAdConfiguration;
    }

    public static MediationRewardedAdCallback getRewardedAdCallback(RewardedCustomEventLoader mediationConfiguration) {
        return mediationConfiguration.rewardedAdCallback;
    }
}
