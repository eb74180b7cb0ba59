/*
 * Wraps a network's native ad adapter so the SDK can load it as a suspend call and follow its
 * lifecycle as a flow of events. The adapter gets a listener that sends each callback to the
 * lifecycle tracker and re-emits it as a wrapper event from a coroutine on the main scope. load
 * listens for events before asking the adapter to load, then turns the first loaded or error event
 * into a result. The loaded ad and the last error stay readable, and destroy cancels the scope
 * before destroying the adapter.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.os.Bundle
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.cloudXAdValues
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class NativeAdapterWrapperImpl(
    override val adFormat: CloudXAdFormat,
    override val adUnitId: String,
    override val networkName: String,
    override val networkPlacement: String?,
    override val revenue: Double,
    override val placement: String?,
    private val adLifecycleTracker: AdLifecycleTracker,
    auctionPayload: String,
    bidPayload: String,
    arbiterAuctionPayload: String? = null,
    arbiterBidPayload: String? = null,
    createNativeAdapter: (CloudXNativeAdAdapterListener) -> CloudXNativeAdAdapter
) : NativeAdapterWrapper {

    override val adValues: Map<String, String> = cloudXAdValues(
        auctionPayload = auctionPayload,
        bidPayload = bidPayload,
        arbiterAuctionPayload = arbiterAuctionPayload,
        arbiterBidPayload = arbiterBidPayload
    )

    private val scope: CoroutineScope = ThreadUtils.createMainScope(tag = "NativeAdapterWrapper")

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and events
     * sent with no collector are lost, so load has to listen before the adapter can answer.
     */
    private val _event = MutableSharedFlow<NativeAdapterWrapperEvent>()
    override val event: SharedFlow<NativeAdapterWrapperEvent> = _event

    // Native adapter returns loaded ad via listener callback, store it internally
    override var loadedNativeAd: CloudXNativeAd? = null
        private set

    override val nativeAd: CloudXNativeAd?
        get() = loadedNativeAd

    private val _lastErrorEvent: MutableStateFlow<CloudXError?> = MutableStateFlow(null)
    override val lastErrorEvent: StateFlow<CloudXError?> = _lastErrorEvent

    /**
     * The listener is only used when a callback runs, and by then scope and the flows are already
     * set up.
     */
    private val nativeAdapter: CloudXNativeAdAdapter = createNativeAdapter(createAdapterListener())

    private fun createAdapterListener() = object : CloudXNativeAdAdapterListener {
        override fun onAdClicked(extraInfo: Bundle?) {
            adLifecycleTracker.trackClick()
            scope.launch { _event.emit(NativeAdapterWrapperEvent.Click) }
        }

        override fun onAdClosed(extraInfo: Bundle?) {
            scope.launch { _event.emit(NativeAdapterWrapperEvent.Closed) }
        }

        override fun onAdError(error: CloudXError, extraInfo: Bundle?) {
            adLifecycleTracker.trackError(error)
            // The error is stored only after emit returns, so lastErrorEvent changes after
            // collectors have seen the event.
            scope.launch {
                _event.emit(NativeAdapterWrapperEvent.Error(error))
                _lastErrorEvent.value = error
            }
        }

        override fun onAdExpired(extraInfo: Bundle?) {
            scope.launch { _event.emit(NativeAdapterWrapperEvent.Expired) }
        }

        override fun onAdImpression(extraInfo: Bundle?) {
            adLifecycleTracker.trackImpression()
            scope.launch { _event.emit(NativeAdapterWrapperEvent.Impression(extraInfo)) }
        }

        override fun onNativeAdLoaded(nativeAd: CloudXNativeAd, extraInfo: Bundle?) {
            scope.launch {
                // The ad is set before the event is sent, so a load that resumes on NativeAdLoaded
                // can already read nativeAd.
                loadedNativeAd = nativeAd
                _event.emit(
                    NativeAdapterWrapperEvent.NativeAdLoaded(
                        nativeAd = nativeAd,
                        extraInfo = extraInfo
                    )
                )
            }
        }
    }

    override fun destroy() {
        // Once the scope is cancelled, callbacks that arrive while the adapter tears down launch
        // nothing.
        scope.cancel()
        nativeAdapter.destroy()
    }

    override suspend fun load(): CXResult<Unit> {
        // first stops collecting at the first NativeAdLoaded or Error, and skips events such as
        // Click or Impression that come before it.
        val evtJob = scope.async {
            event.first {
                it is NativeAdapterWrapperEvent.NativeAdLoaded ||
                        it is NativeAdapterWrapperEvent.Error
            }
        }

        nativeAdapter.load(AdapterParamsFactory.createLoadParams())

        // If destroy cancels the scope while this waits, await throws a cancellation exception
        // instead of returning an event.
        val event = evtJob.await()

        // For example, an onAdError(err) callback gives a failure that carries err, and
        // onNativeAdLoaded gives Unit success.
        return if (event is NativeAdapterWrapperEvent.Error) {
            event.error.toFailure()
        } else {
            Unit.toSuccess()
        }
    }
}
