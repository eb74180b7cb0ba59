// Stand-in for the VAST video player of the CloudX renderer. The player (VastFullscreenAd with its
// parser, wrapper resolver, playback coordinator, presentation and end cards) needs classes the
// first commit lacks and stays out of the build; the auction still routes VAST bids here.
package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.toCloudXError

/** A VAST bid's adapter: its load fails (no video player here), so the ad loader moves on. */
internal class VastBidInterstitial(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val adm: String,
    private val webView: VastWebView,
    @Suppress("unused") private val playerConfig: PlayerConfig?,
    @Suppress("unused") private val omidCreativeInfo: OmidCreativeInfo,
    private val listener: CloudXInterstitialAdapterListener,
    private val telemetry: RendererTelemetry,
    @Suppress("unused") private val timeProvider: TimeProviderService,
) : CloudXInterstitialAdapter() {

    override fun load(params: CloudXAdapterLoadParams) {
        telemetry.track("renderer_load_failed", "vast_player_unavailable")
        listener.onAdError(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("VAST video is not rendered in this build"))
    }

    override fun show(params: CloudXAdapterShowParams) {
        listener.onAdError(CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError())
    }

    override fun isAdReady(): Boolean = false

    override fun destroy() {
        webView.destroy()
    }
}
