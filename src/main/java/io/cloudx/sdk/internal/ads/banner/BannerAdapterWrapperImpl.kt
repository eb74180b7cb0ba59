/*
 * Wraps a banner ad adapter, records its callbacks with the lifecycle tracker and turns them into
 * wrapper events. Events are emitted from a main-thread coroutine scope into a replaying shared
 * flow. load() starts waiting for events, then asks the adapter to load, and returns when the
 * first Load or Error event arrives. The first loaded view goes into the container, and destroy()
 * takes it out again. The latest error is also kept in lastErrorEvent.
 */
package io.cloudx.sdk.internal.ads.banner

import android.os.Bundle
import android.view.View
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.cloudXAdValues
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.tryExtractIlrdRevenueUsd
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * BannerAdapterWrapper implementation that wraps a CloudX SDK banner ad adapter,
 * forwards its callbacks as events and attaches the loaded view to the ad view container.
 */
internal class BannerAdapterWrapperImpl(
    override val adFormat: CloudXAdFormat,
    override val adUnitId: String,
    override val networkName: String,
    override val networkPlacement: String?,
    override val revenue: Double,
    override val placement: String?,
    private val customData: String?,
    // To trigger callbacks
    private val adLifecycleTracker: AdLifecycleTracker,
    internal val adViewContainer: CXAdViewContainer,
    auctionPayload: String,
    bidPayload: String,
    arbiterAuctionPayload: String? = null,
    arbiterBidPayload: String? = null,
    createBannerAdapter: (CloudXAdViewAdapterListener) -> CloudXAdViewAdapter
) : BannerAdapterWrapper {

    /**
     * Computed once at construction from the auction and bid payloads.
     */
    override val adValues: Map<String, String> = cloudXAdValues(
        auctionPayload,
        bidPayload,
        arbiterAuctionPayload,
        arbiterBidPayload
    )

    private val logger: CloudXLogger = CXLogger.forComponent("BannerAdapterWrapper")
    /**
     * Every event emission and the attaching of the view run on this scope; destroy() cancels it,
     * so launches after that do not run their bodies.
     */
    private val scope = ThreadUtils.createMainScope("BannerAdapterWrapper")

    /**
     * A replay of 4 lets a collector that subscribes late, such as load(), still see recent
     * events; only the last four are kept for new subscribers.
     */
    internal val _event = MutableSharedFlow<BannerAdapterWrapperEvent>(replay = 4)
    /**
     * Stays null until the adapter reports its first error.
     */
    internal val _lastErrorEvent = MutableStateFlow<CloudXError?>(null)

    override val event: SharedFlow<BannerAdapterWrapperEvent> = _event.asSharedFlow()
    override val lastErrorEvent: StateFlow<CloudXError?> = _lastErrorEvent.asStateFlow()

    /**
     * The adapter is given the listener while it is being constructed, so scope and the flows must
     * be declared above this line in case a callback fires early.
     */
    private val bannerAdapter: CloudXAdViewAdapter = createBannerAdapter(createAdapterListener())

    /**
     * Volatile because destroy() may read or clear the view on a thread other than the main scope
     * that sets it.
     */
    @Volatile
    private var loadedView: View? = null

    private fun createAdapterListener(): CloudXAdViewAdapterListener =
        object : CloudXAdViewAdapterListener {

            override fun onAdClicked(extraInfo: Bundle?) {
                // Click tracking happens at once on the callback's thread, before the event is
                // emitted asynchronously.
                adLifecycleTracker.trackClick(placement, customData)
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Click) }
            }

            override fun onAdCollapsed(extraInfo: Bundle?) {
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Collapsed) }
            }

            override fun onAdDisplayed(extraInfo: Bundle?) {
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Show) }
            }

            override fun onAdError(error: CloudXError, extraInfo: Bundle?) {
                adLifecycleTracker.trackError(error)
                scope.launch {
                    _event.emit(BannerAdapterWrapperEvent.Error(error))
                    // The error is set only after the emit, so collectors of the event see it
                    // before lastErrorEvent changes.
                    _lastErrorEvent.value = error
                }
            }

            override fun onAdExpanded(extraInfo: Bundle?) {
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Expanded) }
            }

            override fun onAdHidden(extraInfo: Bundle?) {
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Hide) }
            }

            override fun onAdImpression(extraInfo: Bundle?) {
                // Gives null when the adapter sends no extras.
                val d = extractIlrdRevenue(extraInfo)
                adLifecycleTracker.trackImpression(placement, customData, d)
                scope.launch { _event.emit(BannerAdapterWrapperEvent.Impression) }
            }

            override fun onAdLoaded(view: View, extraInfo: Bundle?) {
                scope.launch {
                    // Only the first view is attached; later onAdLoaded calls still emit Load but
                    // add nothing to the container.
                    if (loadedView == null) {
                        adViewContainer.onAdd(view)
                        loadedView = view
                    }
                    _event.emit(BannerAdapterWrapperEvent.Load)
                }
            }
        }

    private fun extractIlrdRevenue(extraInfo: Bundle?): Double? =
        extraInfo?.let { it.tryExtractIlrdRevenueUsd(logger) }

    override fun destroy() {
        // Cancelled before the adapter is destroyed, so late callbacks cannot emit events or
        // attach a view.
        scope.cancel()
        bannerAdapter.destroy()

        // The field is cleared right away, while removal from the container is posted to the main
        // thread.
        loadedView?.let { adView ->
            loadedView = null

            ThreadUtils.runOnMain {
                adViewContainer.onRemove(adView)
            }
        }
    }

    override suspend fun load(): CXResult<Unit> {
        // Wait for either Load or Error event (already emitted events will be replayed)
        val evtJob = scope.async {
            // Collection starts before the load call, so an event the adapter emits during that
            // call is not missed; a Load or Error already in the replay cache ends the wait at
            // once.
            event.first { it is BannerAdapterWrapperEvent.Load || it is BannerAdapterWrapperEvent.Error }
        }

        bannerAdapter.load(AdapterParamsFactory.createLoadParams())

        // An Error event becomes a failure carrying that error; a Load event becomes success.
        return when (val evt = evtJob.await()) {
            is BannerAdapterWrapperEvent.Error -> evt.error.toFailure()
            else -> Unit.toSuccess()
        }
    }
}
