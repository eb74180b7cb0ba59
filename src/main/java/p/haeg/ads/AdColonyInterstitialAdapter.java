/*
 * Wraps the publisher's AdColony interstitial listener in an adapter-owned listener that forwards
 * every callback to it. Opens, clicks and closes are also fed into the adapter's ad-network
 * tracker. When an ad opens, a new AdColonyInterstitialAdNetwork is built from the adapter's
 * shared bridges, event bus and held ad wrapper, and is told the ad was shown. Later clicks and
 * closes reach that tracker only once it exists. getAdColonyListener hands out the wrapping
 * listener, so the AdColony SDK talks to it instead of the publisher's listener.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.adcolony.interstitial.AdColonyInterstitialWrapper;

public class AdColonyInterstitialAdapter extends AdAdapterBase<AdColonyInterstitialWrapper> {
	/**
	 * The publisher's own listener, cast from the mediation params; it may be null, which is why
	 * every callback checks it before forwarding.
	 */
	public final AdColonyInterstitialListener delegateListener;

	public AdColonyInterstitialAdapter(@NonNull MediationParams params) {
		super(params);
		this.delegateListener = (AdColonyInterstitialListener) params.getAdListener();
		initialize();
	}

	@NonNull
	public MediatorExtraData createAd(AdColonyInterstitialWrapper adWrapper, String unitId, Object adListener) {
		return new MediatorExtraData(AdSdk.ADCOLONY, adWrapper, AdFormat.INTERSTITIAL);
	}

	/**
	 * Lifecycle events need no work here, because the tracker is stopped from onClosed instead.
	 */
	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}

	@Nullable
	@Override
	public Object getAdColonyListener() {
		return adColonyListener;
	}


	/**
	 * Each callback first runs the SDK's default handling through super, then any tracking, and
	 * forwards to the publisher's listener last.
	 */
	public final AdColonyInterstitialListener adColonyListener = new AdColonyInterstitialListener() {
		@Override
		public void onAudioStarted(AdColonyInterstitial ad) {
			super.onAudioStarted(ad);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onAudioStarted(ad);
			}
		}

		@Override
		public void onAudioStopped(AdColonyInterstitial ad) {
			super.onAudioStopped(ad);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onAudioStopped(ad);
			}
		}

		@Override
		public void onClicked(AdColonyInterstitial ad) {
			super.onClicked(ad);
			// If no tracker has been set, for example before any ad has opened, the click is only
			// forwarded to the publisher.
			if (AdColonyInterstitialAdapter.this.adNetwork != null) {
				AdColonyInterstitialAdapter.this.adNetwork.onAdClicked();
			}
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onClicked(ad);
			}
		}

		@Override
		public void onClosed(AdColonyInterstitial ad) {
			super.onClosed(ad);
			if (AdColonyInterstitialAdapter.this.adNetwork != null) {
				AdColonyInterstitialAdapter.this.adNetwork.onAdClosed();
				// Closing also stops the tracker, so its monitoring ends with the ad.
				AdColonyInterstitialAdapter.this.adNetwork.onStop();
			}
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onClosed(ad);
			}
		}

		@Override
		public void onExpiring(AdColonyInterstitial ad) {
			super.onExpiring(ad);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onExpiring(ad);
			}
		}

		@Override
		public void onIAPEvent(AdColonyInterstitial ad, String product_id, int engagement_type) {
			super.onIAPEvent(ad, product_id, engagement_type);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onIAPEvent(ad, product_id, engagement_type);
			}
		}

		@Override
		public void onLeftApplication(AdColonyInterstitial ad) {
			super.onLeftApplication(ad);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onLeftApplication(ad);
			}
		}

		@Override
		public void onOpened(AdColonyInterstitial ad) {
			super.onOpened(ad);
			// The order matters: the adapter is marked opened, then a fresh tracker replaces any
			// earlier one, and only then is it told the ad is shown. The publisher hears about the
			// open last.
			AdColonyInterstitialAdapter.this.onAdOpened();
			AdColonyInterstitialAdapter.this.adNetwork = new AdColonyInterstitialAdNetwork(
				new AdNetworkParams(
					AdColonyInterstitialAdapter.this.eventsBridge,
					createAd((AdColonyInterstitialWrapper) AdColonyInterstitialAdapter.this.adReference.get(), null, null),
					ad,
					AdColonyInterstitialAdapter.this.eventBus,
					AdColonyInterstitialAdapter.this.publisherEventsBridge,
					AdColonyInterstitialAdapter.this.inAppBidding
				)
			);
			AdColonyInterstitialAdapter.this.adNetwork.onAdShown(ad);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onOpened(ad);
			}
		}

		@Override
		public void onRequestFilled(AdColonyInterstitial ad) {
			// A filled request only reaches the publisher; the tracker is built later, on open.
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onRequestFilled(ad);
			}
		}

		@Override
		public void onRequestNotFilled(AdColonyZone zone) {
			super.onRequestNotFilled(zone);
			if (delegateListener != null) {
				((AdColonyInterstitialListener) delegateListener).onRequestNotFilled(zone);
			}
		}
	};
}
