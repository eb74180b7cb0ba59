/*
 * Wraps a rewarded ad network adapter so callers get a suspending load and a flow of lifecycle
 * events. The adapter is built at construction with a listener that turns each adapter callback
 * into an event emitted on a main-thread scope. Clicks, impressions, rewards and errors are first
 * reported to the lifecycle tracker. load() starts waiting on that flow before asking the adapter
 * to load, then turns the first Load or Error event into a result. show() stores the placement and
 * custom data that later callbacks report, and destroy() cancels the scope so no further events
 * are emitted.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import android.app.Activity
import android.os.Bundle
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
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

/**
 * Internal class for wrapping [CloudXRewardedAdapter].
 */
internal class RewardedAdapterWrapperImpl(
    override val adUnitId: String,
    override val networkName: String,
    override val networkPlacement: String?,
    override val revenue: Double,
    private val adLifecycleTracker: AdLifecycleTracker,
    auctionPayload: String,
    bidPayload: String,
    arbiterAuctionPayload: String? = null,
    arbiterBidPayload: String? = null,
    createRewardedAdapter: (CloudXRewardedAdapterListener) -> CloudXRewardedAdapter
) : RewardedAdapterWrapper {

    /**
     * Stays null until show() is called, so callbacks that fire earlier report a null placement.
     */
    override var placement: String? = null
        private set

    // customData passed to show(), used when tracking clicks, impressions and rewards
    private var customData: String? = null

    override val adFormat: CloudXAdFormat = CloudXAdFormat.REWARDED

    override val nativeAd: CloudXNativeAd? get() = super.nativeAd

    override val adValues: Map<String, String> =
        cloudXAdValues(auctionPayload, bidPayload, arbiterAuctionPayload, arbiterBidPayload)

    private val scope = ThreadUtils.createMainScope("RewardedAdapterWrapper")

    /**
     * Has no replay or buffer, so an event emitted while nobody is collecting is dropped, and emit
     * suspends until current collectors have received it.
     */
    private val _event = MutableSharedFlow<RewardedAdapterWrapperEvent>()

    override val event: SharedFlow<RewardedAdapterWrapperEvent> = _event

    // StateFlow holding the last error reported by the adapter
    private val _lastErrorEvent = MutableStateFlow<CloudXError?>(null)

    override val lastErrorEvent: StateFlow<CloudXError?> = _lastErrorEvent

    /**
     * Kotlin initializes properties in declaration order, so scope and _event already exist if the
     * factory triggers a listener callback synchronously.
     */
    private val rewardedAdapter: CloudXRewardedAdapter =
        createRewardedAdapter(
            createAdapterListener()
        )

    private fun createAdapterListener(): CloudXRewardedAdapterListener {
        return object : CloudXRewardedAdapterListener {
            override fun onAdLoaded(extraInfo: Bundle?) {
                scope.launch { _event.emit(RewardedAdapterWrapperEvent.Load) }
            }

            override fun onAdDisplayed(extraInfo: Bundle?) {
                scope.launch { _event.emit(RewardedAdapterWrapperEvent.Show) }
            }

            override fun onAdHidden(extraInfo: Bundle?) {
                scope.launch { _event.emit(RewardedAdapterWrapperEvent.Hide) }
            }

            override fun onAdClicked(extraInfo: Bundle?) {
                // Tracking runs synchronously on the callback's thread, before the event is
                // queued. It still runs after destroy() because it sits outside the scope.
                adLifecycleTracker.trackClick(placement, customData)
                scope.launch { _event.emit(RewardedAdapterWrapperEvent.Click) }
            }

            override fun onAdImpression(extraInfo: Bundle?) {
                adLifecycleTracker.trackImpression(placement, customData)
                scope.launch { _event.emit(RewardedAdapterWrapperEvent.Impression) }
            }

            override fun onAdError(error: CloudXError, extraInfo: Bundle?) {
                adLifecycleTracker.trackError(error)
                // The error is stored in lastErrorEvent only after emit returns, so collectors of
                // event see the error before lastErrorEvent changes.
                scope.launch {
                    _event.emit(RewardedAdapterWrapperEvent.Error(error))
                    // Also update the state flow with the error
                    _lastErrorEvent.value = error
                }
            }

            override fun onUserRewarded(reward: CloudXReward, extraInfo: Bundle?) {
                adLifecycleTracker.trackReward(reward, placement, customData)
                scope.launch {
                    _event.emit(RewardedAdapterWrapperEvent.Reward(reward))
                }
            }
        }
    }

    override fun isAdReady(): Boolean = rewardedAdapter.isAdReady()

    override suspend fun load(): CXResult<Unit> {
        // The waiting coroutine is launched before the adapter's load is called. The flow keeps no
        // replay, so a Load or Error emitted before this collector subscribes would be missed.
        val evtJob = scope.async {
            event.first { it is RewardedAdapterWrapperEvent.Load || it is RewardedAdapterWrapperEvent.Error }
        }
        rewardedAdapter.load(AdapterParamsFactory.createLoadParams())
        // An Error event yields a failure carrying its CloudXError, and a Load event yields
        // success. If destroy() cancels the scope first, await throws a cancellation exception.
        return when (val evt = evtJob.await()) {
            is RewardedAdapterWrapperEvent.Error -> evt.error.toFailure()
            else -> Unit.toSuccess()
        }
    }

    /**
     * Each call overwrites the placement and customData from any earlier show().
     */
    override fun show(activity: Activity, placement: String?, customData: String?) {
        this.placement = placement
        // Store customData for use in lifecycle tracking
        this.customData = customData
        rewardedAdapter.show(AdapterParamsFactory.createShowParams(activity))
    }

    override fun destroy() {
        // The scope is cancelled before the adapter is destroyed, so callbacks that arrive during
        // teardown launch nothing and emit no events.
        scope.cancel()
        rewardedAdapter.destroy()
    }
}
