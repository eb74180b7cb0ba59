/*
 * Wraps a network interstitial adapter behind the SDK's wrapper interface. The adapter reports to
 * a listener built here, which records clicks, impressions and errors with the lifecycle tracker
 * and re-emits each callback as an event on a main-thread scope. load turns the first Load or
 * Error event into a CXResult, show records placement and custom data for later tracking, and
 * destroy cancels the scope before destroying the adapter.
 */
package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import android.app.Activity
import android.os.Bundle

import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.cloudXAdValues
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess

import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class InterstitialAdapterWrapperImpl(
    override val adUnitId: String,
    override val networkName: String,
    override val networkPlacement: String?,
    override val revenue: Double,
    private val adLifecycleTracker: AdLifecycleTracker,
    auctionPayload: String,
    bidPayload: String,
    arbiterAuctionPayload: String? = null,
    arbiterBidPayload: String? = null,
    createInterstitialAdapter: (CloudXInterstitialAdapterListener) -> CloudXInterstitialAdapter
) : InterstitialAdapterWrapper {

    /**
     * Set only by show, so clicks and impressions reported before the first show are tracked with
     * a null placement.
     */
    override var placement: String? = null
        private set
    private var customData: String? = null
    override val adFormat = CloudXAdFormat.INTERSTITIAL
    override val adValues: Map<String, String> =
        cloudXAdValues(auctionPayload, bidPayload, arbiterAuctionPayload, arbiterBidPayload)

    private val scope = ThreadUtils.createMainScope("InterstitialAdapterWrapper")

    /**
     * No replay: an event emitted while nobody collects is dropped, and emit suspends until
     * current collectors take it, so emitting from launched coroutines keeps adapter callbacks
     * from blocking.
     */
    private val _event = MutableSharedFlow<InterstitialAdapterWrapperEvent>()
    /**
     * Holds the most recent adapter error and is never reset to null here.
     */
    private val _lastErrorEvent = MutableStateFlow<CloudXError?>(null)

    override val event: SharedFlow<InterstitialAdapterWrapperEvent> = _event
    override val lastErrorEvent: StateFlow<CloudXError?> = _lastErrorEvent

    /**
     * Declared after scope and the flows, so a callback made while the adapter is being created
     * finds them initialized.
     */
    private val interstitialAdapter = createInterstitialAdapter(createAdapterListener())

    private fun createAdapterListener(): CloudXInterstitialAdapterListener =
        object : CloudXInterstitialAdapterListener {
            override fun onAdClicked(extraInfo: Bundle?) {
                adLifecycleTracker.trackClick(placement, customData)
                scope.launch { _event.emit(InterstitialAdapterWrapperEvent.Click) }
            }

            override fun onAdDisplayed(extraInfo: Bundle?) {
                scope.launch { _event.emit(InterstitialAdapterWrapperEvent.Show) }
            }

            override fun onAdError(error: CloudXError, extraInfo: Bundle?) {
                adLifecycleTracker.trackError(error)
                scope.launch {
                    _event.emit(InterstitialAdapterWrapperEvent.Error(error))
                    // Set after the emit, so collectors of event see the error before
                    // lastErrorEvent changes.
                    _lastErrorEvent.value = error
                }
            }

            override fun onAdHidden(extraInfo: Bundle?) {
                scope.launch { _event.emit(InterstitialAdapterWrapperEvent.Hide) }
            }

            override fun onAdImpression(extraInfo: Bundle?) {
                adLifecycleTracker.trackImpression(placement, customData)
                scope.launch { _event.emit(InterstitialAdapterWrapperEvent.Impression) }
            }

            override fun onAdLoaded(extraInfo: Bundle?) {
                scope.launch { _event.emit(InterstitialAdapterWrapperEvent.Load) }
            }
        }

    override fun destroy() {
        // Cancelling first drops queued event emissions and any pending load wait, whose await
        // then throws CancellationException.
        scope.cancel()
        interstitialAdapter.destroy()
    }

    override fun isAdReady() = interstitialAdapter.isAdReady()

    override suspend fun load(): CXResult<Unit> {
        // Subscribe before starting the load so the result event isn't missed.
        val deferredLoadEvent = scope.async {
            event.first {
                it is InterstitialAdapterWrapperEvent.Load
                        || it is InterstitialAdapterWrapperEvent.Error
            }
        }

        interstitialAdapter.load(AdapterParamsFactory.createLoadParams())

        // The filter skips Show, Click, Hide and Impression events. If the adapter calls
        // onAdError(e), load returns e as a failure, and if it calls onAdLoaded, load returns
        // success.
        val result = deferredLoadEvent.await()
        return when (result) {
            is InterstitialAdapterWrapperEvent.Error -> result.error.toFailure()
            else -> Unit.toSuccess()
        }
    }

    override fun show(activity: Activity, placement: String?, customData: String?) {
        // Stored before the adapter's show so the click and impression callbacks that follow are
        // tracked with this placement and custom data.
        this.placement = placement
        this.customData = customData

        interstitialAdapter.show(AdapterParamsFactory.createShowParams(activity))
    }

}
