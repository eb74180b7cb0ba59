/*
 * Relays Google Mobile Ads full-screen events for a GamInterstitialAdapter to the owner's network
 * adapter and to the publisher's original callback, reading both from the owner's fields at each
 * event. Dismissal is deduplicated with the owner's showGuard. Once the relays are done,
 * clearCallbacks waits until the owner's event bus is idle for the listed event types, then
 * detaches this listener from the ad and drops the held interstitial.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public class GamFullScreenListener extends FullScreenContentCallback {

	public final GamInterstitialAdapter owner;

	public GamFullScreenListener(GamInterstitialAdapter owner) {
		this.owner = owner;
	}

	// Reached from callback classes outside this class
	public static void callOnDismissInternal(GamFullScreenListener listener) {
		listener.onDismissInternal();
	}

	// Reached from callback classes outside this class
	public static Unit callClearCallbacks(GamFullScreenListener listener) {
		return listener.clearCallbacks();
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		if (owner.adapter != null) {
			owner.adapter.onAdClicked();
		}
		if (owner.fullScreenCallback != null) {
			owner.fullScreenCallback.onAdClicked();
		}
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// When verification has already failed, only the publisher callback hears the dismissal,
		// and the guard and event-bus steps are skipped.
		if (SdkManager.INSTANCE.getNotVerifyReason() != null) {
			if (owner.fullScreenCallback != null) {
				owner.fullScreenCallback.onAdDismissedFullScreenContent();
				owner.onShowDismissed();
			}
			return;
		} else if (!owner.showGuard.get()) {
			owner.showGuard.set(true);
		} else {
			return;
		}

		super.onAdDismissedFullScreenContent();
		if (owner.adapter != null) {
			owner.adapter.onAdClosed();
		}
		owner.eventBus.whenIdle(
				new EventType[]{
						EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
						EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
						EventType.ON_AD_BLOCKED,
						EventType.ON_AD_CLOSED
				}, this::clearCallbacks
		);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		if (owner.fullScreenCallback != null) {
			owner.fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
		}
		// A failed show detaches the listener and drops the interstitial at once, without waiting
		// for the event bus.
		if (owner.adRef.get() != null && owner.adRef.get().getGamInterstitialAd() != null) {
			owner.adRef.get().getGamInterstitialAd().setFullScreenContentCallback(null);
		}
		if (owner.adRef.get() != null) {
			owner.adRef.get().setInterstitialAd(null);
		}
		owner.onShowDismissedInternal();
	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		if (owner.fullScreenCallback != null) {
			owner.fullScreenCallback.onAdImpression();
		}
	}

	@Override
	public void onAdShowedFullScreenContent() {
		super.onAdShowedFullScreenContent();
		owner.incidentReporter.stop();
		if (owner.adapter != null) {
			owner.adapter.notifyAdObject(owner.adDetails.getAdObject());
		}
		if (owner.fullScreenCallback != null) {
			owner.fullScreenCallback.onAdShowedFullScreenContent();
			// onShowDone runs only when a publisher callback exists.
			owner.onShowDone();
		}
	}

	private void onDismissInternal() {
		if (owner.fullScreenCallback != null) {
			owner.fullScreenCallback.onAdDismissedFullScreenContent();
			owner.onShowDismissed();
		}
	}

	private Unit clearCallbacks() {
		// The publisher's dismissal relay is handed to ThreadRunner instead of running inline
		// before the detach steps below.
		ThreadRunner.execute(this::onDismissInternal);
		if (owner.adRef.get() != null && owner.adRef.get().getGamInterstitialAd() != null) {
			owner.adRef.get().getGamInterstitialAd().setFullScreenContentCallback(null);
		}
		if (owner.adRef.get() != null) {
			owner.adRef.get().setInterstitialAd(null);
		}
		return Unit.INSTANCE;
	}

}
