/*
 * Wraps a Google Ad Manager interstitial load so that the ad is checked before the publisher sees
 * it. loadListener receives the SDK's load result. onLoaded either passes the ad straight to the
 * publisher's load callback, when verification already failed or no ad holder exists, or schedules
 * onAdReady. onAdReady stores the ad in the holder, tracks and registers it, and notifies the
 * network adapter. Full-screen events go through GamFullScreenListener, which reads this adapter's
 * public fields. destroy restores the publisher's full-screen callback on the ad and drops every
 * listener and the pending timeout task.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class GamInterstitialAdapter extends AdAdapterBase<AHGamInterstitialAd> {

	public AdBlockListener listener;
	public AdManagerInterstitialAdLoadCallback loadCallback;
	public FullScreenContentCallback fullScreenCallback;
	/**
	 * Set by the first dismissal that GamFullScreenListener relays and reset by onLoaded and
	 * destroy, so at most one dismissal per load reaches the close path.
	 */
	public final AtomicBoolean showGuard = new AtomicBoolean(false);
	public AdTimeoutTask pendingTask = null;

	public AdManagerInterstitialAdLoadCallback loadListener = new AdManagerInterstitialAdLoadCallback() {
		@Override
		public void onAdLoaded(@NonNull AdManagerInterstitialAd adManagerInterstitialAd) {
			super.onAdLoaded(adManagerInterstitialAd);
			onLoadDone();
			onLoaded(adManagerInterstitialAd);
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			super.onAdFailedToLoad(loadAdError);
			if (loadCallback != null) {
				loadCallback.onAdFailedToLoad(loadAdError);
			}
		}
	};

	/**
	 * Created with this adapter as owner during field initialization, before the constructor body
	 * sets listener or loadCallback; the listener reads those fields only when events arrive.
	 */
	public FullScreenContentCallback fullScreenListener = new GamFullScreenListener(this);

	public GamInterstitialAdapter(@NonNull MediationParams mediationParams, AdBlockListener listener) {
		super(mediationParams);
		this.listener = listener;
		bindCallbacks(mediationParams);
	}

	// Reached from callback classes outside this class
	public static void callOnDismissed(GamInterstitialAdapter adapter) {
		adapter.onDismissed();
	}

	// Reached from callback classes outside this class
	public static void callPostAdEvent(GamInterstitialAdapter adapter, AdManagerInterstitialAd ad, Object ex) {
		adapter.postAdEvent(ad, ex);
	}

	// Reached from callback classes outside this class
	public static void callHandleAdLoaded(GamInterstitialAdapter adapter, AdManagerInterstitialAd ad) {
		adapter.handleAdLoaded(ad);
	}

	// Reached from callback classes outside this class
	public static void callNotifyLoadBlocked(GamInterstitialAdapter adapter, AdManagerInterstitialAd ad,
			DirectMediationAdNotVerifyReason notVerifyReason) {
		adapter.notifyLoadBlocked(ad, notVerifyReason);
	}

	// Reached from callback classes outside this class
	public static void callOnAdReady(GamInterstitialAdapter adapter, AdManagerInterstitialAd ad) {
		adapter.onAdReady(ad);
	}

	@Override
	public void onPrepare() {
		//not implemented
	}

	@Override
	public void attachCallback() {
		// Replaces whatever full-screen callback the ad had; attachFullScreen saves that callback
		// in fullScreenCallback first so the listener can forward to it.
		if (adRef.get() != null && adRef.get().getGamInterstitialAd() != null) {
			adRef.get().getGamInterstitialAd().setFullScreenContentCallback(fullScreenListener);
		}
	}


	private void onDismissed() {
		fullScreenListener.onAdDismissedFullScreenContent();
	}

	private void handleAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
		// With no publisher load callback nothing is reported and onAdShown is skipped, but the
		// timeout task and full-screen hook are still set up.
		if (loadCallback != null) {
			loadCallback.onAdLoaded(adManagerInterstitialAd);
			onAdShown();
		}
		createTask(adManagerInterstitialAd);
		attachFullScreen(adManagerInterstitialAd);
	}

	public final void cancelTask() {
		if (pendingTask != null) {
			pendingTask.cancel();
			pendingTask = null;
		}
	}

	@NonNull
	public MediatorExtraData createAdResult(AHGamInterstitialAd ad, String errorsJson, Object event) {
		InterstitialAd adapterSpecificAd = ad.getGamInterstitialAd();
		if (adapterSpecificAd != null) {
			// adUnitId keeps its current value when the holder has no interstitial yet.
			adUnitId = adapterSpecificAd.getAdUnitId();
		}
		return new MediatorExtraData(
				AdSdk.GAM,
				adapterSpecificAd,
				AdFormat.INTERSTITIAL,
				adUnitId
		);
	}

	public final void bindCallbacks(@NonNull MediationParams mediationParams) {
		// The cast throws ClassCastException when the mediation listener is not an
		// AdManagerInterstitialAdLoadCallback.
		this.loadCallback = (AdManagerInterstitialAdLoadCallback) mediationParams.getAdListener();
		initialize();
	}

	@Override
	public void registerBlockingListener() {
		eventListeners.add(new EventBusListener(EventType.ON_AD_BLOCKING_ON_DISPLAY, new FunctionCallbackDispatcher(this, 12)));
	}

	@Nullable
	@Override
	public Object getLoadCallbackValue() {
		return loadListener;
	}

	public final void createTask(AdManagerInterstitialAd adObject) {
		// A null ad is rejected at once with NullPointerException instead of failing later inside
		// the task.
		Objects.requireNonNull(adObject);

		// The method reference is bound to this ad, so the task reads the ad's current paid-event
		// listener each time it invokes it.
		kotlin.jvm.functions.Function0<OnPaidEventListener> startMonitor = adObject::getOnPaidEventListener;

		FunctionCallbackDispatcher stopMonitor = new FunctionCallbackDispatcher(adObject, 11);

		kotlinx.coroutines.CoroutineScope scope = this.scope;
		EventBus eventBus2 = this.eventBus;

		this.pendingTask = new AdTimeoutTask(
				startMonitor,
				stopMonitor,
				scope,
				eventBus2,
				null
		);
	}


	public void onLoaded(@Nullable Object adObject) {
		// A new load reopens the dismissal guard and resets the incident reporter before any check
		// runs.
		showGuard.set(false);
		incidentReporter.reset();
		AdManagerInterstitialAd ad = (AdManagerInterstitialAd) adObject;
		DirectMediationAdNotVerifyReason reasonOfAdBlocked = SdkManager.INSTANCE.getNotVerifyReason();
		// Without a live ad holder, or when verification already failed, skip the scheduled checks
		if (adRef == null || adRef.get() == null || reasonOfAdBlocked != null) {
			// The ad still reaches the publisher through notifyLoadBlocked, together with the
			// reason when there is one, but on ThreadRunner instead of inline.
			ThreadRunner.execute(() -> notifyLoadBlocked(ad, reasonOfAdBlocked));
			return;
		}

		AdTask postAction = new AdTask(() -> onAdReady(ad));
		final VideoCallbackDispatcher startBlock = new VideoCallbackDispatcher(5, this, ad);
		// onAdReady runs as the posted action of the scheduled block, not directly here.
		SingleThreadScheduler.getInstance().schedule(postAction, startBlock);

	}

	@Override
	public void destroy() {
		// The publisher's original callback, saved by attachFullScreen, is handed back only when a
		// network adapter was attached; after that every reference this adapter holds is dropped.
		if (adRef.get() != null && adRef.get().getGamInterstitialAd() != null && adapter != null) {
			adRef.get().getGamInterstitialAd().setFullScreenContentCallback(fullScreenCallback);
		}
		fullScreenCallback = null;
		loadListener = null;
		fullScreenListener = null;
		showGuard.set(false);
		super.destroy();
		this.loadCallback = null;
		this.listener = null;
		cancelTask();
	}

	/**
	 * Without a block listener, onAdBlocked forwards to no one.
	 */
	public GamInterstitialAdapter(@NonNull MediationParams mediationParams) {
		super(mediationParams);
		bindCallbacks(mediationParams);
	}

	private void onAdReady(AdManagerInterstitialAd adManagerInterstitialAd) {
		if (adRef != null && adRef.get() != null) {
			adRef.get().setInterstitialAd(adManagerInterstitialAd);
			// Uses the mediation adapter class name from the response info, or the GAM name when
			// there is no response info.
			String adapterNameOf = adManagerInterstitialAd.getResponseInfo() != null ? adManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName() : AdSdk.GAM.getName();
			MediatorExtraData adResult = createAdResult(adRef.get(), null, null);
			AdTracker.trackResponse(adManagerInterstitialAd.getResponseInfo(), adResult);
			AdTracker.trackAd(adManagerInterstitialAd, adResult, adapterNameOf);
			registerAd(adRef.get().getGamInterstitialAd(), adResult, adapterNameOf);
			// The network adapter is fetched and told about the load only when isFormatLoaded
			// reports false for the interstitial format.
			if (!isFormatLoaded(adDetails, AdFormat.INTERSTITIAL)) {
				AdNetworkAdapter adNetworkAdapter = adDetails.getAdapter2();
				this.adapter = adNetworkAdapter;
				if (adNetworkAdapter != null) {
					adNetworkAdapter.onAdLoaded(adDetails.getAdObject());
				}
			}
		}
	}

	private void notifyLoadBlocked(AdManagerInterstitialAd ad, DirectMediationAdNotVerifyReason notVerifyReason) {
		if (loadCallback != null) {
			loadCallback.onAdLoaded(ad);
			// The not-verified incident is filed only when both a reason and a reporter exist; a
			// null ad gives an empty ad unit id, and AdSdk.NONE is reported as the SDK.
			if (notVerifyReason != null && incidentReporter != null) {
				incidentReporter.onAdNotVerified(
						adRef == null ? null : adRef.get(),
						AdFormat.INTERSTITIAL,
						AdSdk.NONE,
						ad == null ? "" : ad.getAdUnitId(),
						notVerifyReason,
						ahListener
				);
			}
		}
	}


	private void postAdEvent(AdManagerInterstitialAd ad, Object ex) {
		ThreadRunner.execute(new AdTaskRunner(0, this, ad));
	}

	public static Unit setPaidListener(AdManagerInterstitialAd ad, OnPaidEventListener listener) {
		ad.setOnPaidEventListener(listener);
		return Unit.INSTANCE;
	}

	public final void attachFullScreen(AdManagerInterstitialAd adManagerInterstitialAd) {
		// The ad's current callback is saved and replaced by the listener only when both an ad and
		// a network adapter exist.
		if (adManagerInterstitialAd != null && adapter != null) {
			fullScreenCallback = adManagerInterstitialAd.getFullScreenContentCallback();
			attachCallback();
		}
	}

	public final Unit scheduleRetry(boolean force) {
		try {
			// onDismissed is submitted to ThreadRunner, and any exception from submitting it is
			// logged, not thrown.
			ThreadRunner.submit(this::onDismissed);
		} catch (Exception e) {
			Logger.log(e);
		}
		return Unit.INSTANCE;
	}

    @Override
    public Unit onAdBlocked(AdBlockReason[] blockReasons) {
        // The base handling runs first; the reasons are then forwarded only when a block listener
        // was given.
        super.onAdBlocked(blockReasons);
        if (listener != null) {
            listener.onBlockReasons(blockReasons);
        }
        return Unit.INSTANCE;
    }
}
