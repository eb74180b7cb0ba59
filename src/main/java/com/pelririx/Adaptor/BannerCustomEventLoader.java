package com.pelririx.Adaptor;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

/**
 * The {@link BannerCustomEventLoader} class is used to load and show Banner ads.
 */
public class BannerCustomEventLoader extends AdListener
    implements MediationBannerAd {

  /** The view for the ad to be displayed on. */
  private AdView adView;

  /** The callback for notifying the Google Mobile Ads SDK when a Banner ad loads. */
  private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
      mediationAdLoadCallback;

  /**
   * Used to inform the Google Mobile Ads SDK when your adapter generates an ad-related event during
   * the lifecycle.
   */
  private MediationBannerAdCallback bannerAdCallback;

  /** The configurations required to load a Banner ad. */
  private final MediationBannerAdConfiguration mediationBannerAdConfiguration;

  /**
   * Only stores the configuration and callback; no view exists and nothing loads until loadAd
   * runs.
   */
  public BannerCustomEventLoader(
      @NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration,
      @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
          mediationAdLoadCallback) {
    this.mediationBannerAdConfiguration = mediationBannerAdConfiguration;
    this.mediationAdLoadCallback = mediationAdLoadCallback;
  }

  /**
   * Creates {@link AdRequest}.
   */
  public AdRequest createAdRequest(MediationAdConfiguration adConfiguration) {
    AdRequest.Builder builder = new AdRequest.Builder();

    return builder.build();
  }

  @NonNull
  @Override
  public View getView() {
    // Stays null until loadAd has created the view.
    return adView;
  }

  @Override
  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    mediationAdLoadCallback.onFailure(loadAdError);
  }

  @Override
  public void onAdLoaded() {
      // The impression is reported as soon as loading succeeds, not when the banner is shown on
      // screen.
      bannerAdCallback = mediationAdLoadCallback.onSuccess(this);
      bannerAdCallback.reportAdImpression();
  }

  public void loadAd() {
    // Get the ad unit ID for the ad to be loaded.
    String adUnitId = mediationBannerAdConfiguration
            .getServerParameters().getString(
                    "parameter");
    Context mContext = mediationBannerAdConfiguration.getContext();

      adView = new AdView(mContext);
      adView.setAdUnitId(adUnitId);

      AdSize adSize = mediationBannerAdConfiguration.getAdSize();
      int adSizeHeightPixels = adSize.getHeightInPixels(mContext);
      int adSizeWidthPixels = adSize.getWidthInPixels(mContext);

      // Density comes from the system resources, not from the configuration's context.
      Resources resources = Resources.getSystem();
      DisplayMetrics metrics = resources.getDisplayMetrics();

      // Turns the configured pixel size back into dp for a new AdSize. The division is in float,
      // then rounded: 131 px at density 2.625 gives 49.9, which becomes 50 dp.
      int resizedWidthDp = Math.round(adSizeWidthPixels / metrics.density);
      int resizedHeightDp = Math.round(adSizeHeightPixels / metrics.density);
      AdSize resizedAdSize = new AdSize(resizedWidthDp, resizedHeightDp);

      adView.setAdSize(resizedAdSize);
      // The listener must be set before loadAd so that onAdLoaded and onAdFailedToLoad reach this
      // loader.
      adView.setAdListener(this);
      AdRequest adRequest = createAdRequest(mediationBannerAdConfiguration);
      adView.loadAd(adRequest);
  }
}
