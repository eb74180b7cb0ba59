/*
 * Builds the rewarded-ad integration for AdMob on BaseAdNetwork. The constructor passes a feature
 * manager from createAdConfig to the superclass, fetches the registered rewarded config, and sets
 * up the ad. On load and on display, startWebViewLoad starts an extraction task that looks for the
 * ad's WebView. When onWebViewReady is given no WebView, reportDisplayed tells the events bridge
 * that the ad will be validated on display. Display also starts an ExoPlayerPoller overlay, which
 * release() stops.
 */
package p.haeg.ads;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

public class AdMobRewardedAdapter extends BaseAdNetwork {

	public AdMobRewardedAdapter(@NonNull AdNetworkParams adNetworkParams) {
		// Static because it runs before the subclass exists; it reads the mediator extra data, so
		// the params must carry it.
		super(adNetworkParams, createAdConfig(adNetworkParams), false);
		// Fetches the config before setupAd, so rewardedAd is already set while the ad is being
		// set up.
		loadRewardedAd();
		setupAd(adNetworkParams.getAdView(),
			adNetworkParams.getMediatorExtraData(),
			AdType.REWARDED_AD_HTML,
			null);
	}

	@Override
	public void onAdLoaded(Object adView) {
		super.onAdLoaded(adView);
		// Passing a callback makes startWebViewLoad give the task no container.
		startWebViewLoad(adView, "onAdLoaded", new FunctionCallbackDispatcher(this, 9));
	}

	@Override
	public void onShown(@Nullable Activity activity) {
		try {
			super.onShown(activity);
			// With no callback, the task receives getContainer() instead.
			startWebViewLoad(activity, "onAdDisplayed", null);
			showOverlay(activity);
		} catch (Exception ex) {
			Logger.logException(ex);
		}
	}

	public final void showOverlay(Activity activity) {
		// With no registered rewarded config, no overlay is created.
		if (rewardedAd != null) {
			overlay = new ExoPlayerPoller(rewardedAd.getEpdpConfig(),
				rewardedAd.getGenericConfig(),
				getAdNetworkParams().getScope(),
				getEventBus()
			);
			overlay.onActivityReady(activity);
		}
	}

	@Override
	public void onDestroy() {
		// Re-fetches the config, then cleans up the holder; this requires createHolder to have
		// succeeded.
		loadRewardedAd();
		rewardedAdView.onAdCleanup();
	}

	@Override
	public void createHolder(Object adObject, MediatorExtraData mediatorExtraData) {
		// Override to create specific rewarded holder
		try {
			// On failure the exception is only logged and rewardedAdView keeps its previous value.
			rewardedAdView = new RewardedAdView(adObject, getAdActivities(), getEventBus(), getAdFormat(), mediatorExtraData,
				(AdDataFinder) getMediatorExtraData().getAdapterData());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Player config for the rewarded audio track, owned by the ad.
	 */
	public static AdMobConfig createAdData(AdNetworkParams adNetworkParams) {
		return new AdMobConfig(
			new AdPlayerConfig(
				AdSdk.ADMOB,
				AdFormat.REWARDED,
				AdDataType.UNKNOWN,
				adNetworkParams.getScope(),
				RefId.ADMOB_REWARDED_AUDIO_TRACK,
				kotlinx.coroutines.p0.a,
				kotlinx.coroutines.internal.n.a,
				RefId.ADMOB_REWARDED_AUDIO_TRACK.toString(),
				PlayerConfigOwner.AD,
				null
			)
		);
	}

	/**
	 * Silently skipped when the params, bridge or extra data are missing. The reason is mapped to
	 * WILL_ANALYZE_ON_DISPLAY, subject to the reporter's stopped and blocked gate.
	 */
	public final void reportDisplayed() {
		AdNetworkParams adNetworkParams = getAdNetworkParams();
		if (adNetworkParams != null) {
			AdIncidentReporter eventsBridge = adNetworkParams.getEventsBridge();
			MediatorExtraData mediatorExtraData = adNetworkParams.getMediatorExtraData();
			if (eventsBridge != null && mediatorExtraData != null) {
				eventsBridge.onAdNotVerified(
					mediatorExtraData.getAdObject(),
					mediatorExtraData.getAdFormat(),
					mediatorExtraData.getAdSdk(),
					mediatorExtraData.getUnitId(),
					DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
					adNetworkParams.getPublisherEventsBridge()
				);
			}
		}
	}

	/**
	 * Limits the tracked ad activities to AdMob's AdActivity.
	 */
	public static AdFeatureManager createAdConfig(AdNetworkParams adNetworkParams) {
		return new AdFeatureManager(
			new AdLoaderConfig(
				adNetworkParams.getEventBus(),
				adNetworkParams.getScope(),
				AdSdk.ADMOB,
				SafeRunner.listOf("com.google.android.gms.ads.AdActivity"),
				AdFormat.REWARDED,
				adNetworkParams.getMediatorExtraData().getMediatorSdk(),
				adNetworkParams.getMediatorExtraData().getUnitId(),
				createAdData(adNetworkParams),
				null
			)
		);
	}

	public final void loadRewardedAd() {
		// The cast requires the registry's AdMob rewarded entry to be an AdMobRewardedConfig.
		rewardedAd = (AdMobRewardedConfig) AdRegistry.getInstance().getConfig(AdSdk.ADMOB, AdFormat.REWARDED);
	}

	public final kotlin.h0 onWebViewReady(@Nullable WebView webview) {
		// A null WebView means none was found, so validation is deferred to display.
		if (webview == null) {
			reportDisplayed();
		} else {
			WebViewContainer container = getContainer();
			if (container != null) {
				container.onWebViewFound(webview);
			}
		}

		return kotlin.h0.a;
	}

	public final void startWebViewLoad(Object container, String rendererUrl, @Nullable kotlin.jvm.functions.l callback) {
		// Needs rewardedAd and rewardedAdView set, because the task's config is derived from the
		// holder's ad unit id.
		getExtractor()
			.startExtraction(new AdEventTask(
					getAdNetworkParams().getScope(),
					RefId.ADMOB_REWARDED_WEBVIEW,
					container,
					this.rewardedAd.getMdConfig().getActualMd(rewardedAdView.getAdUnitId(), AdFormat.REWARDED),
					callback == null ? getContainer() : null,
					AdMobRewardedAdapter.class,
					rendererUrl,
					getAdController().getRequestParams(),
					callback
				)
			);
	}

	public AdMobRewardedConfig rewardedAd;
	public ExoPlayerPoller overlay;

	@Override
	public void release() {
		if (overlay != null) {
			// Polling stops before the superclass release, and the field is cleared so a later
			// release skips it.
			overlay.stopPolling();
			overlay = null;
		}
		super.release();
	}

}
