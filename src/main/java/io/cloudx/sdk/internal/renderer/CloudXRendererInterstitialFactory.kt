package io.cloudx.sdk.internal.renderer

import android.content.Context
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.mraid.MraidBidInterstitial
import io.cloudx.sdk.internal.renderer.mraid.MraidPlacementType
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory
import io.cloudx.sdk.internal.renderer.vast.VastBidInterstitial
import io.cloudx.sdk.internal.renderer.vast.VastWebView

/**
 * Central factory for creating interstitial ad adapters based on creative type.
 * 
 * This factory routes interstitial ad requests to the appropriate media type implementation
 * (MRAID/HTML or VAST) based on the creative type.
 */
object CloudXRendererInterstitialFactory {

    /**
     * Create an interstitial ad adapter based on the creative type.
     *
     * @param context Application or Activity context
     * @param adm Ad markup/content
     * @param listener Listener for ad events
     * @param creativeType The creative media type (HTML or VAST)
     * @param playerConfig Player configuration
     * @param bidId The bid identifier from the bid response
     * @param adomain The advertiser domain(s) from the bid response — feeds the OMID content URL
     * @return Appropriate adapter implementation
     */
    fun create(
        context: Context,
        adm: String,
        listener: CloudXInterstitialAdapterListener,
        creativeType: CreativeType,
        playerConfig: PlayerConfig?,
        rendererTelemetry: RendererTelemetry,
        bidId: String? = null,
        adomain: List<String>? = null
    ): CloudXInterstitialAdapter {
        logger.d("Creating interstitial adapter with creativeType=$creativeType")
        return when (creativeType) {
            CreativeType.HTML -> {
                   // The link handler is created inline and given only to the web view;
                   // MraidBidInterstitial takes no handler of its own.
                   val webView = MraidWebView(
                    context,
                    placementType = MraidPlacementType.INTERSTITIAL,
                    externalLinkHandler = ExternalLinkHandlerImpl(context),
                    rendererTelemetry = rendererTelemetry,
                    omidCreativeInfo = OmidCreativeInfo(
                        bidId = bidId,
                        contentUrl = OmidSessionFactory.contentUrlFromAdomain(adomain)
                    )
                )
                // The arguments are positional, so their order must match MraidBidInterstitial's
                // constructor. A null playerConfig still reaches resolveCloseButtonDelay as a null
                // closeDelay. Each adapter gets its own TimeProviderService.
                MraidBidInterstitial(
                    context,
                    adm,
                    webView,
                    listener,
                    rendererTelemetry,
                    resolveCloseButtonDelay(playerConfig?.closeDelay),
                    TimeProviderService()
                )
            }

            CreativeType.VAST -> {
                // For VAST the OMID info goes to VastBidInterstitial, not to the web view.
                // playerConfig is passed whole rather than reduced to a close delay.
                val webView = VastWebView(
                    context = context,
                    rendererTelemetry = rendererTelemetry,
                )
                VastBidInterstitial(
                    context = context,
                    adm = adm,
                    webView = webView,
                    playerConfig = playerConfig,
                    omidCreativeInfo = OmidCreativeInfo(
                        bidId = bidId,
                        contentUrl = OmidSessionFactory.contentUrlFromAdomain(adomain),
                    ),
                    listener = listener,
                    telemetry = rendererTelemetry,
                    timeProvider = TimeProviderService(),
                )
            }
        }
    }
}
