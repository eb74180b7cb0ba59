/*
 * Routes Google Mobile Ads full-screen content events to the mediation callback of the custom
 * event loader that created this object. The adType given at construction decides, in every
 * callback, whether the stored loader is cast to RewardedCustomEventLoader or
 * InterstitialCustomEventLoader. Each loader's mediation callback is fetched through that loader
 * class's static getter. The rewarded branches of dismiss and show failure also re-enable the
 * rewarded load button in the loader's activity.
 */
package com.pelririx.Adaptor;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tordato.radios.egypt.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 for a rewarded ad loader, any other value for an interstitial ad loader.
    public final int adType;
    /**
     * Held as the base AdLoadCallback so one class serves both formats; each callback downcasts it
     * according to adType.
     */
    public final AdLoadCallback loader;

    /**
     * Nothing is checked here, so a loader whose class does not match the code fails with
     * ClassCastException only when the first event arrives.
     */
    public FullScreenAdCallback(AdLoadCallback callback, int i) {
        adType = i;

        loader = callback;

    }

    @Override
    public void onAdClicked() {
        switch (adType) {
            case 0: {
                RewardedCustomEventLoader loader =
                        (RewardedCustomEventLoader) this.loader;
                // A rewarded click is reported to the mediation callback and the method returns
                // without calling the superclass.
                RewardedCustomEventLoader.getRewardedAdCallback(loader).reportAdClicked();
                return;
            }
            // Interstitial clicks are reported to the interstitial mediation callback.
            default:
                InterstitialCustomEventLoader.getInterstitialAdCallback(
                        (InterstitialCustomEventLoader) loader).reportAdClicked();
                // Only the interstitial branch also runs the superclass handler after reporting
                // the click.
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (adType) {
            case 0: {
                RewardedCustomEventLoader loader =
                        (RewardedCustomEventLoader) this.loader;
                RewardedCustomEventLoader.getRewardedAdCallback(loader).onAdClosed();
                Activity activity = loader.activity;
                // Re-enabling the button allows another rewarded load once this ad is gone; the
                // view is looked up in the loader's activity, so that layout must contain this id
                // or setEnabled is called on null.
                View preparationButton = activity.findViewById(R.id.rewarded_load_button);
                preparationButton.setEnabled(true);

                return;
            }
            default:

                InterstitialCustomEventLoader.getInterstitialAdCallback(
                        (InterstitialCustomEventLoader) loader).onAdClosed();

                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (adType) {
            // Show failures in both branches end in a toast, which is long for rewarded and short
            // for interstitial. Both branches also call onAdFailedToShow on the mediation callback.
            case 0: {
                RewardedCustomEventLoader loader2 =
                        (RewardedCustomEventLoader) this.loader;
                String exepction2;
                exepction2 = "Failed to show interstitial: " + adError;
                // The toast context comes from the loader's mediation configuration rather than
                // from its stored activity.
                Toast.makeText(loader2.getMediationRewardedAdConfiguration(loader2)
                        .getContext(), exepction2, Toast.LENGTH_LONG).show();
                String.valueOf(adError);
                RewardedCustomEventLoader.getRewardedAdCallback(loader2).onAdFailedToShow(adError);
                Activity activity = loader2.activity;
                // As on dismissal, a failed show returns the load button to the enabled state so a
                // new request can be made.
                View preparationButton = activity.findViewById(R.id.rewarded_load_button);
                preparationButton.setEnabled(true);

                return;
            }
            default: {

                InterstitialCustomEventLoader loader =
                        (InterstitialCustomEventLoader) this.loader;
                String exepction;
                exepction = "Failed to show interstitial: " + adError;
                // Unlike the rewarded branch, no view is touched after an interstitial show
                // failure.
                Toast.makeText(loader.getMediationInterstitialAdConfiguration(loader)
                        .getContext(), exepction, Toast.LENGTH_SHORT).show();

                Objects.toString(adError);
                InterstitialCustomEventLoader.getInterstitialAdCallback(loader)
                        .onAdFailedToShow(adError);
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (adType) {
            case 0: {

                RewardedCustomEventLoader loader2 =
                        (RewardedCustomEventLoader) this.loader;
                // The rewarded callback receives onAdOpened, then onVideoStart, then
                // reportAdImpression, all from this single show event.
                RewardedCustomEventLoader.getRewardedAdCallback(loader2).onAdOpened();
                RewardedCustomEventLoader.getRewardedAdCallback(loader2).onVideoStart();
                RewardedCustomEventLoader.getRewardedAdCallback(loader2).reportAdImpression();
                return;
            }
            default: {

                InterstitialCustomEventLoader loader =
                        (InterstitialCustomEventLoader) this.loader;
                // The interstitial callback receives only onAdOpened followed by
                // reportAdImpression; there is no video start event for this format.
                loader.getInterstitialAdCallback(loader).onAdOpened();
                loader.getInterstitialAdCallback(loader).reportAdImpression();
                return;
            }
        }
    }
}
