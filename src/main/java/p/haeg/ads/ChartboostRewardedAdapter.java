/*
 * Adapts Chartboost rewarded ads to the shared ad-network base. The static builders assemble a
 * feature manager whose player config targets MRAID data, and the constructor resolves the
 * registered Chartboost SDK adapter before initAd runs. On load and on show, dispatchEvent queues
 * a WebView extraction task. The load path passes onWebViewReady as the callback so that a missing
 * WebView is reported as not verified. adRef weakly holds the last ad given to setAd and is
 * cleared on destroy.
 */
package p.haeg.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

public class ChartboostRewardedAdapter extends BaseAdNetwork {

	public ChartboostSdkAdapter sdkAdapter;
	public WeakReference<Object> adRef;

	public ChartboostRewardedAdapter(@NonNull AdNetworkParams adNetworkParams) {
		super(adNetworkParams, createConfig(adNetworkParams), false);
		// sdkAdapter must be set before any dispatchEvent call, because dispatchEvent reads its
		// config for the priority value.
		initSdkAdapter();
		initAd(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, null);
	}

	public static AdFeatureManager createConfig(AdNetworkParams adNetworkParams) {
		EventBus bus = adNetworkParams.getEventBus();
		kotlinx.coroutines.CoroutineScope scope = adNetworkParams.getScope();
		AdSdk chartboost = AdSdk.CHARTBOOST;
		List<String> emptyList = EmptyStringList.INSTANCE.getEmptyList();
		AdFormat format = AdFormat.REWARDED;
		AdSdk fromPlatformName = adNetworkParams.getMediatorExtraData().getSdk();
		String adUnitId = adNetworkParams.getMediatorExtraData().getAdUnitId();
		return new AdFeatureManager(
				new AdLoaderConfig(
						bus,
						scope,
						chartboost,
						emptyList,
						format,
						fromPlatformName,
						adUnitId,
						createPlayerConfig(adNetworkParams),
						null
				)
		);
	}

	public static AdMobConfig createPlayerConfig(AdNetworkParams adNetworkParams) {
		return new AdMobConfig(
				new AdPlayerConfig(
						AdSdk.CHARTBOOST,
						AdFormat.REWARDED,
						AdDataType.MRAID,
						adNetworkParams.getScope(),
						RefId.CHARTBOOST_REWARDED_MEDIA_PLAYER,
						kotlinx.coroutines.p0.a,
						kotlinx.coroutines.internal.n.a,
						null,
						PlayerConfigOwner.AD,
						null
				)
		);
	}

	@Override
	public void onShown(@Nullable Activity activity) {
		super.onShown(activity);
		dispatchEvent(activity, "onAdDisplayed", null);
		notifyPlayerDataReady(activity);
		// The loaded ad object is inspected as well, not only the activity
		if (adRef != null && adRef.get() != null) {
			dispatchEvent(adRef.get(), "onAdDisplayed", null);
		}
	}

	/**
	 * Prefers a SurfaceView found in the activity as player data and falls back to the weakly held
	 * ad only when none is found; if both are missing nothing is posted.
	 */
	public final void notifyPlayerDataReady(Activity activity) {
		View mediaPlayer = ViewLookup.findViewByClassName(activity, new String[]{"android.view.SurfaceView"});
		if (mediaPlayer != null) {
			getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, mediaPlayer);
		} else if (adRef != null && adRef.get() != null) {
			getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, adRef.get());
		}
	}

	@Override
	public void refreshAd() {
		// Refreshing only re-resolves the SDK adapter from the registry; the wrapped ad and adRef
		// are left as they are.
		initSdkAdapter();
	}

	@Override
	public void onAdLoaded(Object ad) {
		super.onAdLoaded(ad);
		dispatchEvent(ad, "onAdLoaded", this::onWebViewReady);
	}

	public final void initSdkAdapter() {
		sdkAdapter = (ChartboostSdkAdapter) AdRegistry
				.getInstance()
				.getAdapter(AdSdk.CHARTBOOST, AdFormat.REWARDED);
	}

	@Override
	public void loadAd(Object ad, MediatorExtraData mediatorExtraData) {
		try {
			// An exception while wrapping the ad is logged and swallowed, so adWrapper keeps its
			// previous value, and dispatchEvent later dereferences it.
			this.adWrapper = new ChartboostAdWrapper(
					ad,
					getAdActivities(),
					mediatorExtraData,
					null,
					(AdDataFinder<Object>) getParams().getAdapter(),
					getEventBus()
			);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	@Override
	public void setAd(Object ad) {
		// The weak reference lets the ad object be collected while this adapter still lives, so
		// every adRef.get() result is null-checked before use.
		this.adRef = new WeakReference<>(ad);
		super.setAd(ad);
	}

	/**
	 * Builds one extraction task from the target object, the event name and a priority read from
	 * the SDK adapter's config for this ad's SDK type, and hands it to the WebView extractor.
	 * Without a callback no dispatcher is built, and the request params are null when there is no
	 * ad controller.
	 */
	public final void dispatchEvent(Object ad, String target, @Nullable WebViewCallback callback) {
		WebViewExtractor webViewExtractor = getWebViewExtractor();
		kotlinx.coroutines.CoroutineScope scope = getParams().getScope();
		RefId adMarkupFormat = RefId.CHARTBOOST_REWARDED_WEBVIEW;
		int priority = sdkAdapter.getConfig().getActualMd(adWrapper.getAdSdkType(), AdFormat.REWARDED);
		WebViewContainer adContainerForSignature = getContainer();
		AdController adViewController1 = getAdController();
		AdRequestParams requestParams = adViewController1 != null ? adViewController1.getRequestParams() : null;
		FunctionCallbackDispatcher base = callback != null ? new FunctionCallbackDispatcher(callback, 10) : null;
		AdEventTask task = new AdEventTask(
				scope,
				adMarkupFormat,
				ad,
				priority,
				adContainerForSignature,
				ChartboostRewardedAdapter.class,
				target,
				requestParams,
				base
		);
		webViewExtractor.startExtraction(task);
	}

	public final Unit onWebViewReady(@Nullable WebView webView) {
		// Only a null WebView leads to a report, and only when an incident reporter is configured;
		// a found WebView returns without further action.
		if (webView == null) {
			if (getParams().getIncidentReporter() != null) {
				getParams().getIncidentReporter().onAdNotVerified(
						getParams().getMediatorExtraData().getAdObject(),
						AdFormat.REWARDED,
						AdSdk.CHARTBOOST,
						getParams().getMediatorExtraData().getAdUnitId(),
						DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
						getParams().getCallback()
				);
			}
		}
		return Unit.INSTANCE;
	}

	@FunctionalInterface
	public interface WebViewCallback {
		Unit onWebViewEvent(@Nullable WebView webView);
	}

    @Override
    public void destroy() {
        super.destroy();
        if (adRef != null) {
            // Clears and drops the reference, so later onShown and notifyPlayerDataReady calls
            // skip the ad-object branch.
            adRef.clear();
            adRef = null;
        }
    }

}
