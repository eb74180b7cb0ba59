/*
 * Relays ad verification outcomes from the ad-network integrations to two kinds of receiver: the
 * instance's own AdAnalysisNotifier, and an AHListener passed in with each call. Two atomic flags
 * gate the flow. Once stop() sets stopped, or an incident with block reasons sets blocked,
 * onAdNotVerified and onAdLoadSuccess emit nothing until reset(), release() or resetState()
 * installs fresh flags. An incident goes to the notifier when one is set; otherwise it goes to the
 * AHListener, after a debug log and a delay from getBlockDelay. Listener callbacks are posted
 * through ClassChecker instead of being called inline.
 */
package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.diagnostic.AHAdAnalyzedResult;
import com.mibefen.sdk.engine.listeners.AHAnalyze;
import com.mibefen.sdk.engine.listeners.AHIncident;
import com.mibefen.sdk.engine.listeners.AHListener;
import com.mibefen.sdk.engine.listeners.AdAnalyzedInfo;
import com.mibefen.sdk.engine.listeners.AdIncidentInfo;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdIncidents reporter
 */
public class AdIncidentReporter {

	/**
	 * Set to true by onAdIncidentDetected only when an incident carries block reasons; while true,
	 * verification callbacks are dropped and the notifier gets no further incidents.
	 */
	public AtomicBoolean blocked;
	/**
	 * Set only by stop(); it silences verification callbacks and, for full-screen formats, makes
	 * shouldLoadNewAd false.
	 */
	public AtomicBoolean stopped;

	/**
	 * When non-null this takes priority for incidents, so the per-call AHListener then receives no
	 * incident callbacks at all.
	 */
	public AdAnalysisNotifier listener = null;

	/**
	 * Creates both flags up front so every method can call get() without a null check.
	 */
	public AdIncidentReporter() {
		resetState();
	}

	/**
	 * Resets current instance with default settings
	 */
	public void reset() {
		resetState();
	}

	/**
	 * Releases current reporting instance.
	 */
	public void release() {
		resetState();
		if (listener != null) {
			// The notifier is released before the field is cleared, so hasListener() returns false
			// afterwards.
			listener.release();
		}
		listener = null;
	}

	public final void resetState() {
		// Replaces the flag objects rather than clearing them; a delayed dispatchIncident reads
		// the stopped field when it runs, so it sees the new false value.
		blocked = new AtomicBoolean(false);
		stopped = new AtomicBoolean(false);
	}

	/**
	 * @return true if there is any Listener set for this instance
	 */
	public boolean hasListener() {
		return listener != null;
	}

	/**
	 * Stops AdIncident reporting.
	 */
	public void stop() {
		// Does not touch blocked; only resetState clears that flag.
		stopped.set(true);
	}

	/**
	 * Sets new customMediationListenerWrapper for current instance
	 *
	 * @param listener customMediationListenerWrapper caller, cannot be null!
	 */
	public void setListener(@NonNull AdAnalysisNotifier listener) {
		this.listener = listener;
	}

	/**
	 * @return active customMediationListenerWrapper for current instance
	 */
	@Nullable
	public AdAnalysisNotifier getListener() {
		return listener;
	}

	/**
	 * Logs the incident details when debug mode is enabled.
	 *
	 * @param incident incident info
	 */
	public void reportIncident(@NonNull AdIncidentInfo incident) {
		// Outside debug mode this method does nothing.
		if (SdkManager.INSTANCE.isDebugMode()) {
			// Null network, format and view become empty text, and the user-defined app and domain
			// lines appear only when non-empty; the view is shown by its hashCode.
			Logger.debug("AdSentinel Incident Detected - " + "\n" +
				" AdNetwork: " + (incident.getAdNetwork() != null ? incident.getAdNetwork() : "") + "\n" +
				" AdFormat: " + (incident.getAdFormat() != null ? incident.getAdFormat().name() : "") + "\n" +
				" AdUnitId: " + incident.getUnitId() + "\n" +
				" CreativeId: " + incident.getCreativeId() + "\n" +
				" Blocking Reasons: " + Arrays.toString(incident.getBlockReasons()) + "\n" +
				" Reporting Reasons: " + Arrays.toString(incident.getReportReasons()) + "\n" +
				" ShouldLoadNewAd: " + incident.getShouldLoadNewAd() +
				(!TextUtils.isEmpty(incident.getUserDefineApp()) ? "\n" + " User Define App: " + incident.getUserDefineApp() : "") +
				(!TextUtils.isEmpty(incident.getUserDefineDomain()) ? "\n" + " User Define Domain: " + incident.getUserDefineDomain() : "") +
				"\n" + " AdView Object HashCode: " + (incident.getView() != null ? incident.getView().hashCode() : ""));
		}
	}

	/**
	 * Sends AdNotVerified message to listener
	 *
	 * @param adObject       ad object
	 * @param adFormat       ad format
	 * @param adSdk          ad network
	 * @param unitId         ad UnitId
	 * @param callbackResult reason the ad was not verified
	 * @param listener       listener to be notified
	 */
	public void onAdNotVerified(@Nullable Object adObject, @NonNull AdFormat adFormat, AdSdk adSdk, @NonNull String unitId,
								@NonNull DirectMediationAdNotVerifyReason callbackResult, @Nullable AHListener listener) {
		// If either flag is set, the whole call is dropped, including the per-call listener.
		if (!stopped.get() && !blocked.get()) {
			if (this.listener != null) {
				this.listener.notifyNotVerified(adObject, adFormat, callbackResult, adSdk, unitId);
			}
			if (listener != null) {
				// For example, a TIMEOUT reason becomes WILL_ANALYZE_ON_DISPLAY through
				// toAnalyzedResult.
				AdAnalyzedInfo adAnalyzedInfo = new AdAnalyzedInfo(toAnalyzedResult(callbackResult));
				adAnalyzedInfo.setView(adObject);
				adAnalyzedInfo.setAdFormat(adFormat);
				adAnalyzedInfo.setUnitId(unitId);
				adAnalyzedInfo.setAdNetwork(adSdk);

				// The info object is built for any listener, but only an AHAnalyze gets it, on the
				// ClassChecker thread rather than the caller's.
				if (listener instanceof AHAnalyze) {
					ClassChecker.post(() -> notifyAnalyzedListener(listener, adAnalyzedInfo));
				}
			}
		}
	}

	/**
	 * Empty final hook, run after each onAdAnalyzed delivery.
	 */
	public final void onAnalyzedInfo(AdAnalyzedInfo adAnalyzedInfo) {
		// no-op hook
	}

	/**
	 * Requires an AHAnalyze listener; the caller checks this before posting.
	 */
	private void notifyAnalyzedListener(AHListener listener, AdAnalyzedInfo adAnalyzedInfo) {
		((AHAnalyze) listener).onAdAnalyzed(adAnalyzedInfo);
		onAnalyzedInfo(adAnalyzedInfo);
	}


	/**
	 * Mirrors onAdNotVerified for a successful load: the same flag gate, notifyVerified for the
	 * notifier, and ANALYZED_SUCCESSFULLY_ON_AD_LOAD for an AHAnalyze listener.
	 */
	public void onAdLoadSuccess(@Nullable Object adObject, @NonNull AdFormat adFormat, AdSdk adSdk, @NonNull String unitId,
								@Nullable AHListener listener) {
		if (!stopped.get() && !blocked.get()) {
			if (this.listener != null) {
				this.listener.notifyVerified(adObject, adFormat, adSdk, unitId);
			}
			if (listener != null) {
				AdAnalyzedInfo adAnalyzedInfo = new AdAnalyzedInfo(AHAdAnalyzedResult.ANALYZED_SUCCESSFULLY_ON_AD_LOAD);
				adAnalyzedInfo.setView(adObject);
				adAnalyzedInfo.setAdFormat(adFormat);
				adAnalyzedInfo.setUnitId(unitId);
				adAnalyzedInfo.setAdNetwork(adSdk);

				if (listener instanceof AHAnalyze) {
					ClassChecker.post(() -> notifyAnalyzer(listener, adAnalyzedInfo));
				}
			}
		}
	}

	private void notifyAnalyzer(AHListener listener, AdAnalyzedInfo adAnalyzedInfo) {
		((AHAnalyze) listener).onAdAnalyzed(adAnalyzedInfo);
		onAnalyzedInfo(adAnalyzedInfo);
	}

	/**
	 * Empty final hook, run after onAdBlocked in dispatchIncident.
	 */
	public final void onIncidentInfo(com.mibefen.sdk.engine.listeners.AdIncidentInfo adIncidentInfo) {
		// no-op hook
	}


	/**
	 * Unlike the verification methods, this is not gated by the flags; it does nothing only when
	 * both reason sets are empty.
	 */
	public void onAdIncidentDetected(@Nullable Object adObject, @NonNull AdFormat adFormat, @NonNull AdSdk adSdk,
									 @Nullable String creativeId, @NonNull String unitId, @Nullable AHListener listener,
									 @NonNull Set<AdBlockReason> blockReasons, @NonNull Set<AdBlockReason> reportReasons,
									 @Nullable String userDefineApp, @Nullable String userDefineDomain) {
		if (!blockReasons.isEmpty() || !reportReasons.isEmpty()) {
			// Read before blocked is set, so the first blocking incident is delivered. For
			// example, the first call with block reasons sees false and notifies; a second call
			// sees true and the notifier is skipped.
			final boolean wasAlreadyBlocked = this.blocked.get();
			if (!blockReasons.isEmpty()) {
				this.blocked.set(true);
			}

			// For a format that is not full screen this is always true; for a full-screen format
			// it is false once stop() has run.
			boolean shouldLoadNewAd = (!adFormat.isFullScreenFormat() || !stopped.get());
			if (this.listener != null) {
				// An incident with only report reasons does not set blocked, so such incidents
				// keep reaching the notifier until a blocking one arrives.
				if (!wasAlreadyBlocked) {
					this.listener.notifyIncident(adObject, adFormat, adSdk, creativeId, unitId,
						blockReasons, reportReasons, userDefineApp, userDefineDomain, shouldLoadNewAd, stopped.get());
				} else {
					Logger.info("Was already blocked, skipping another customMediationListenerWrapper.onAdIncident call!");
				}
			} else if (listener != null) {
				com.mibefen.sdk.engine.listeners.AdIncidentInfo adIncidentInfo =
					new com.mibefen.sdk.engine.listeners.AdIncidentInfo(blockReasons.toArray(new AdBlockReason[0]),
						reportReasons.toArray(new AdBlockReason[0]), shouldLoadNewAd, userDefineApp, userDefineDomain);
				adIncidentInfo.setView(adObject);
				adIncidentInfo.setAdFormat(adFormat);
				adIncidentInfo.setUnitId(unitId);
				adIncidentInfo.setAdNetwork(adSdk);
				adIncidentInfo.setCreativeId(creativeId);

				// Logging happens at once, before the delay.
				this.reportIncident(adIncidentInfo);
				// Delays by 800 ms for a full-screen format that should load a new ad; otherwise
				// there is no delay.
				ClassChecker.postDelayed(
					() -> this.dispatchIncident(blockReasons, wasAlreadyBlocked, adIncidentInfo, adFormat, listener, shouldLoadNewAd),
					getBlockDelay(shouldLoadNewAd, adFormat));
			}
		}
	}

	/**
	 * onAdBlocked fires only for the first blocking incident; an AHIncident listener gets
	 * onAdIncident for every incident, including report-only ones.
	 */
	private void dispatchIncident(Set<AdBlockReason> blockReasons, boolean wasAlreadyBlocked,
								  com.mibefen.sdk.engine.listeners.AdIncidentInfo adIncidentInfo,
								  @NonNull AdFormat adFormat, @NonNull AHListener listener, boolean shouldLoadNewAd) {
		if (!blockReasons.isEmpty() && !wasAlreadyBlocked) {
			// Recomputed at dispatch time, so a stop() during the delay turns it false for
			// full-screen formats. For formats that are not full screen, onAdBlocked always sees true.
			adIncidentInfo.setShouldLoadNewAd(!adFormat.isFullScreenFormat() || !stopped.get());
			listener.onAdBlocked(adIncidentInfo);
			onIncidentInfo(adIncidentInfo);
		}
		if (listener instanceof AHIncident) {
			// Overwrites the value on the same object: report-only incidents get false, and
			// blocking incidents get the value captured at detection. For example, after a stop()
			// during the 800 ms delay, onAdBlocked saw false but onAdIncident sees true.
			adIncidentInfo.setShouldLoadNewAd(!blockReasons.isEmpty() && shouldLoadNewAd);
			((AHIncident) listener).onAdIncident(adIncidentInfo);
		}
	}

	/**
	 * For example, a full-screen format with shouldLoadNewAd true gives 800; any other combination
	 * gives 0.
	 */
	public final long getBlockDelay(final boolean shouldLoadNewAd, @NonNull final AdFormat adFormat) {
		return (shouldLoadNewAd && adFormat.isFullScreenFormat()) ? 800L : 0L;
	}

	/**
	 * Four reasons map to the result of the same name, and TIMEOUT and AD_VALIDATED_ON_DISPLAY
	 * both mean the ad will be analyzed on display.
	 */
	public final AHAdAnalyzedResult toAnalyzedResult(@NonNull DirectMediationAdNotVerifyReason callbackResult) {
		AHAdAnalyzedResult result;
		switch (callbackResult) {
			case NOT_ANALYZED_HOUSE_CAMPAIGN:
				result = AHAdAnalyzedResult.NOT_ANALYZED_HOUSE_CAMPAIGN;
				break;
			case NOT_ANALYZED_SDK_NOT_INITIALIZED:
				result = AHAdAnalyzedResult.NOT_ANALYZED_SDK_NOT_INITIALIZED;
				break;
			case NOT_ANALYZED_INITIALIZATION_IN_PROGRESS:
				result = AHAdAnalyzedResult.NOT_ANALYZED_INITIALIZATION_IN_PROGRESS;
				break;
			case NOT_ANALYZED_POLICY_UNAVAILABLE:
				result = AHAdAnalyzedResult.NOT_ANALYZED_POLICY_UNAVAILABLE;
				break;
			case TIMEOUT:
			case AD_VALIDATED_ON_DISPLAY:
				result = AHAdAnalyzedResult.WILL_ANALYZE_ON_DISPLAY;
				break;
			// Any reason not listed above is reported as an unsupported network or version
			// mismatch.
			default:
				result = AHAdAnalyzedResult.NOT_ANALYZED_UNSUPPORTED_AD_NETWORK_OR_VERSION_MISMATCH;
				break;
		}
		return result;
	}
}
