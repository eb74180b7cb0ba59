package p.haeg.ads;

import android.webkit.WebView;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The type code selects both the static method and the casts applied to target and payload. A code
 * paired with the wrong objects throws ClassCastException only when dispatch runs.
 */
public final class VideoCallbackDispatcher implements InterstitialVideoCallback {
	public final int type;
	public final Object target;
	public final Object payload;

	public VideoCallbackDispatcher(int type, Object target, Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void dispatch(Object result) {
		switch (type) {
			case 0:
				MaxInterstitialAdapter.MaxListener.delegateReport((MaxInterstitialAdapter.MaxListener) target, (MaxAd) payload, result);
				return;
			case 1:
				MaxInterstitialListener.callScheduleReport((MaxInterstitialListener) target, (MaxAd) payload, result);
				return;
			case 2:
				WebViewCollector.onWebViewFound((WebViewCollector) target, payload, (WebView) result);
				return;
			case 3:
				MaxRewardedAdapter.MaxListener.delegateReport((MaxRewardedAdapter.MaxListener) target, (MaxAd) payload, result);
				return;
			case 4:
				LoadCallback.runPostLoad((LoadCallback) target, (InterstitialAd) payload, result);
				return;
			case 5:
				GamInterstitialAdapter.callPostAdEvent((GamInterstitialAdapter) target, (AdManagerInterstitialAd) payload, result);
				return;
			case 6:
				VastAdapter.WebViewCallback.onWebViewFound((VastAdapter) target, (RefGenericConfigAdNetworksDetails) payload, (WebView) result);
				return;
			case 7:
				RewardedLoadListener.deliverAdLoaded((RewardedLoadListener) target, (RewardedAd) payload, result);
				return;
			case 8:
				WebViewScanner.onWebViewFound((WebViewScanner) target, payload, (WebView) result);
				return;
			// Any type outside 0 to 8 lands here, so an unknown code is not rejected.
			default:
				GamRewardedAdapter.relayAdEvent((GamRewardedAdapter) target, (RewardedAd) payload, result);
		}
	}
}
