/*
 * Adapts an MRAID fullscreen creative to the CloudX rewarded adapter contract. A FullscreenAd, by
 * default an MraidFullscreenAd, is built from the constructor arguments and wrapped in a
 * FullscreenBidAdapterDelegate, which receives every load, show, readiness and destroy call. Ad
 * events come back through an anonymous listener that updates the delegate first and then notifies
 * the rewarded listener. The difference from the interstitial is completion: onComplete marks a
 * terminal delivery, tracks a reward telemetry event and passes the constructor's CloudXReward to
 * onUserRewarded.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.FullscreenBidAdapterDelegate
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import kotlin.time.Duration

/**
 * The reward is fixed at construction and delivered unchanged on each onComplete; the factory
 * receives this class's listener, so a replacement FullscreenAd must report through it.
 */
internal class MraidBidRewarded(
    context: Context,
    adm: String,
    mraidWebView: MraidWebView,
    private val reward: CloudXReward,
    private val listener: CloudXRewardedAdapterListener,
    private val rendererTelemetry: RendererTelemetry,
    closeButtonDelay: Duration,
    timeProviderService: TimeProviderService,
    ttl: Duration = FullscreenBidAdapterDelegate.FULLSCREEN_AD_TTL,
    createFullscreenAd: (FullscreenAd.Listener) -> FullscreenAd = { adListener ->
        MraidFullscreenAd(
            context,
            adm,
            mraidWebView,
            closeButtonDelay,
            adListener,
            rendererTelemetry,
        )
    },
) : CloudXRewardedAdapter() {

    // The factory runs during construction and its listener reads this property, so no callback
    // may fire before this initializer returns; the rewarded-specific label goes to the delegate.
    private val delegate = FullscreenBidAdapterDelegate(
        rendererTelemetry,
        createFullscreenAd(createFullscreenAdListener()),
        "fullscreen_rewarded_leak",
        ttl,
        timeProviderService,
    )

    private fun createFullscreenAdListener(): FullscreenAd.Listener = object : FullscreenAd.Listener {

        // Hide, load error and show error clear the loaded flag; onLoad is the only callback that
        // sets it.
        override fun onHide() {
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdHidden()
        }

        override fun onLoad() {
            delegate.markTerminalDelivered()
            delegate.markAdLoaded()
            listener.onAdLoaded()
        }

        override fun onLoadError() {
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onShow() {
            listener.onAdDisplayed()
        }

        // Show failure is tracked under a rewarded-specific telemetry name, then handled like a
        // load error.
        override fun onShowError() {
            rendererTelemetry.track("fullscreen_rewarded_present_failed")
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onImpression() {
            listener.onAdImpression()
        }

        // Completion marks a terminal delivery but, unlike hide, leaves the loaded flag as it is;
        // the telemetry event is recorded before the listener is told of the reward.
        override fun onComplete() {
            delegate.markTerminalDelivered()
            rendererTelemetry.track("fullscreen_reward_earned")
            listener.onUserRewarded(reward)
        }

        override fun onClick() {
            listener.onAdClicked()
        }
    }

    override fun destroy() = delegate.destroy()

    override fun isAdReady(): Boolean = delegate.isAdReady()

    // A non-null reason from delegate.show() means the ad was not shown and is reported as
    // onAdError; a null result reports nothing here.
    override fun show(params: CloudXAdapterShowParams) {
        delegate.show()?.let { reason -> listener.onAdError(reason.toCloudXError()) }
            ?: Unit
    }

    override fun load(params: CloudXAdapterLoadParams) = delegate.load()
}
