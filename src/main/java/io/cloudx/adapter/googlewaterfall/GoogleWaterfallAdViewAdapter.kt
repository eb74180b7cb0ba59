package io.cloudx.adapter.googlewaterfall

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import io.cloudx.adapter.googlewaterfall.prefetch.GooglePrefetchWorker
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AdView serving adapter. Shared by banner and MREC.
 *
 * Lifecycle:
 *  1. `create(params)` in [AdViewFactory] builds this adapter with the
 *     `adm` + `serverExtras` bundle.
 *  2. `load(params)` looks up the prefetched AdView via
 *     [GooglePrefetchWorker.acquireForLoad] and fires `onAdLoaded`. If the
 *     worker has nothing for `ad_unit_id`, fires `ADAPTER_NO_FILL`.
 *  3. Impressions are forwarded from the served AdView's listeners
 *     (see [installServeListeners]).
 *  4. `destroy()` invalidates the underlying [AdView] and clears listener refs.
 */
internal class GoogleWaterfallAdViewAdapter(
    private val adm: String,
    private val serverExtras: Bundle,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val fallbackGraceMs: Long = ILRD_FALLBACK_GRACE_MS,
) : CloudXAdViewAdapter() {

    /**
     * SupervisorJob keeps one failed fallback coroutine from cancelling the scope. After destroy()
     * cancels the scope, a fallback launched by a late onAdImpression is cancelled before it runs.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * Shared by the ILRD and fallback paths; whichever wins compareAndSet reports the impression.
     * It is never reset, so each adapter reports at most one impression.
     */
    private val impressionFired = AtomicBoolean(false)
    private var fallbackJob: Job? = null

    private var servedAdView: AdView? = null

    override fun load(params: CloudXAdapterLoadParams) {
        // Read once; every failure below reports through this reference and returns before the
        // worker cache is touched.
        val callback = this.listener
        val adUnitId = serverExtras.getAdUnitId()
        if (adUnitId.isNullOrBlank()) {
            callback?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    message = "Google Ads ad_unit_id is null or empty",
                ),
            )
            return
        }
        // The bid adm must name the same ad unit as serverExtras, or a view cached for another
        // unit could be served.
        if (adm != adUnitId) {
            logger.w("AdViewAdapter.load adm/serverExtras mismatch: adm=$adm serverExtras.ad_unit_id=$adUnitId")
            callback?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    message = "Bid adm $adm does not match server ad_unit_id $adUnitId",
                ),
            )
            return
        }

        val worker = WorkerHolder.get()
        if (worker == null) {
            logger.w("AdViewAdapter.load called but no GooglePrefetchWorker running")
            callback?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    message = "GooglePrefetchWorker not running",
                ),
            )
            return
        }
        // Checked before acquireForLoad so an unprovisioned unit reports invalid extras rather
        // than a no-fill.
        if (!worker.hasAdUnit(adUnitId)) {
            logger.w("AdViewAdapter.load unknown ad_unit_id=$adUnitId (not provisioned)")
            callback?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    message = "ad_unit_id $adUnitId not provisioned for prefetch",
                ),
            )
            return
        }

        val adView = worker.acquireForLoad(adUnitId)
        if (adView == null) {
            logger.d("AdViewAdapter cache miss for $adUnitId")
            callback?.onAdError(
                CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError(
                    message = "No cached fill for $adUnitId",
                ),
            )
            return
        }

        logger.d("AdViewAdapter cache HIT for $adUnitId")
        // Detach from any prior parent so the caller can re-attach a clean view.
        (adView.parent as? ViewGroup)?.removeView(adView)
        servedAdView = adView
        // Listeners are installed before onAdLoaded so an impression right after the caller
        // attaches the view is not missed.
        installServeListeners(adView)
        callback?.onAdLoaded(adView, Bundle.EMPTY)
    }

    /**
     * AdMob reports impressions via two paths: [AdListener.onAdImpression]
     * and [OnPaidEventListener] (ILRD, preferred). We wire both.
     *
     * For [AdListener.onAdImpression] we start a grace-window coroutine
     * ([fallbackGraceMs], default 250 ms) — if ILRD fires inside the
     * window it forwards first and the fallback no-ops; otherwise the
     * impression fires without ILRD data. Ensures every impression
     * reaches the listener exactly once.
     *
     * NOTE: if ILRD is not enabled on the AdMob account, every impression
     * goes out without ILRD data via the fallback path.
     */
    private fun installServeListeners(adView: AdView) {
        adView.adListener = object : AdListener() {
            override fun onAdClicked() { listener?.onAdClicked() }

            override fun onAdClosed() { listener?.onAdCollapsed() }

            override fun onAdImpression() {
                // The grace window lets ILRD forward first. On timeout, fire
                // the impression without ILRD data so no impression is lost.
                fallbackJob?.cancel()
                // A repeated onAdImpression restarts the window instead of stacking fallback jobs.
                fallbackJob = scope.launch {
                    delay(fallbackGraceMs)
                    // If ILRD already fired, the flag is set and this does nothing. For example,
                    // ILRD at 100 ms beats the 250 ms default window.
                    if (impressionFired.compareAndSet(false, true)) {
                        logger.w(
                            "ILRD OnPaidEvent did not fire within ${fallbackGraceMs}ms; " +
                            "emitting fallback impression. Verify ILRD is enabled on the AdMob account."
                        )
                        listener?.onAdImpression(Bundle.EMPTY)
                    }
                }
            }

            override fun onAdOpened() { listener?.onAdExpanded() }
        }
        adView.setOnPaidEventListener(object : OnPaidEventListener {
            override fun onPaidEvent(value: AdValue) {
                // ILRD may arrive before or after onAdImpression. The first paid event reports the
                // impression; later ones are dropped.
                if (impressionFired.compareAndSet(false, true)) {
                    fallbackJob?.cancel()
                    val bundle = Bundle().apply {
                        // valueMicros is in millionths of the currency unit, so 1500 means 0.0015.
                        putLong("valueMicros", value.valueMicros)
                        putString("currencyCode", value.currencyCode)
                        putInt("precisionType", value.precisionType)
                    }
                    listener?.onAdImpression(bundle)
                }
            }
        })
    }

    override fun destroy() {
        // Cancel any pending fallback so a post-destroy impression can't fire.
        fallbackJob?.cancel()
        fallbackJob = null
        // A cancelled scope cannot be restarted, so the adapter is not reusable after destroy().
        scope.cancel()
        servedAdView?.destroy()
        servedAdView = null
        // Clearing listener turns any callback still arriving from the destroyed view into a
        // no-op.
        listener = null
    }
}
