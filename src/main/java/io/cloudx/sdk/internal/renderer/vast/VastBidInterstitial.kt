package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.FullscreenBidAdapterDelegate
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo

/**
 * Interstitial adapter of a VAST bid: plays the video through a [VastFullscreenAd], in the same
 * way MraidBidInterstitial renders MRAID markup.
 */
internal class VastBidInterstitial(
    context: Context,
    adm: String,
    webView: VastWebView,
    playerConfig: PlayerConfig?,
    omidCreativeInfo: OmidCreativeInfo,
    private val listener: CloudXInterstitialAdapterListener,
    private val telemetry: RendererTelemetry,
    timeProvider: TimeProviderService,
    // The shared launcher of the two VAST bids (VastBidLauncher, kind 0).
    @Suppress("UNCHECKED_CAST")
    createFullscreenAd: (FullscreenAd.Listener) -> FullscreenAd =
        VastBidLauncher(context, adm, webView, playerConfig, omidCreativeInfo, telemetry, 0) as (FullscreenAd.Listener) -> FullscreenAd,
) : CloudXInterstitialAdapter() {

    private val delegate = FullscreenBidAdapterDelegate(
        telemetry,
        createFullscreenAd(createFullscreenAdListener()),
        "fullscreen_interstitial_leak",
        FullscreenBidAdapterDelegate.FULLSCREEN_AD_TTL,
        timeProvider,
    )

    private fun createFullscreenAdListener(): FullscreenAd.Listener = object : FullscreenAd.Listener {
        override fun onHide() {
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdHidden()
        }

        // Interstitials grant no reward.
        override fun onComplete() {}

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
            telemetry.track("fullscreen_interstitial_present_failed")
            delegate.markTerminalDelivered()
            delegate.clearAdLoaded()
            listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError())
        }

        override fun onImpression() {
            listener.onAdImpression()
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
        ): FullscreenAd = VastFullscreenAd(context, adm, webView, playerConfig, false, omidCreativeInfo, listener, telemetry)
    }
}
