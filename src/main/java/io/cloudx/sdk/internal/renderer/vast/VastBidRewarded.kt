package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.FullscreenBidAdapterDelegate
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo

/**
 * Rewarded adapter of a VAST bid: plays the video through a rewarded [VastFullscreenAd]; the
 * reward is paid when the ad reports completion.
 */
internal class VastBidRewarded(
    context: Context,
    adm: String,
    webView: VastWebView,
    playerConfig: PlayerConfig?,
    omidCreativeInfo: OmidCreativeInfo,
    private val reward: CloudXReward,
    private val listener: CloudXRewardedAdapterListener,
    private val telemetry: RendererTelemetry,
    timeProvider: TimeProviderService,
    // The shared launcher of the two VAST bids (VastBidLauncher, kind 1).
    @Suppress("UNCHECKED_CAST")
    createFullscreenAd: (FullscreenAd.Listener) -> FullscreenAd =
        VastBidLauncher(context, adm, webView, playerConfig, omidCreativeInfo, telemetry, 1) as (FullscreenAd.Listener) -> FullscreenAd,
) : CloudXRewardedAdapter() {

    private val delegate = FullscreenBidAdapterDelegate(
        telemetry,
        createFullscreenAd(createFullscreenAdListener()),
        "fullscreen_rewarded_leak",
        FullscreenBidAdapterDelegate.FULLSCREEN_AD_TTL,
        timeProvider,
    )

    private fun createFullscreenAdListener(): FullscreenAd.Listener = object : FullscreenAd.Listener {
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

        override fun onShowError() {
            telemetry.track("fullscreen_rewarded_present_failed")
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onImpression() {
            listener.onAdImpression()
        }

        override fun onComplete() {
            delegate.markTerminalDelivered()
            telemetry.track("fullscreen_reward_earned")
            listener.onUserRewarded(reward)
        }

        override fun onClick() {
            listener.onAdClicked()
        }
    }

    override fun destroy() = delegate.destroy()

    override fun isAdReady(): Boolean = delegate.isAdReady()

    override fun show(params: CloudXAdapterShowParams) {
        delegate.show()?.let { reason -> listener.onAdError(reason.toCloudXError()) }
    }

    override fun load(params: CloudXAdapterLoadParams) = delegate.load()

    companion object {
        /** The VAST ad that the launcher builds for this bid, with the adapter's listener. */
        @JvmStatic
        fun createVastFullscreenAd(
            context: Context,
            adm: String,
            webView: VastWebView,
            playerConfig: PlayerConfig?,
            omidCreativeInfo: OmidCreativeInfo,
            telemetry: RendererTelemetry,
            listener: FullscreenAd.Listener,
        ): FullscreenAd = VastFullscreenAd(context, adm, webView, playerConfig, true, omidCreativeInfo, listener, telemetry)
    }
}
